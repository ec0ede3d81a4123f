/*
 * Policy detail reply: data is one OrdersDetilsInfo that groups the address, dept, insured person,
 * vehicle and warranty objects plus two lists. Callers read it from the new object returned by
 * BaseResponse.getResult after parseJSON, then walk down through the getters. Every nested class
 * only exposes getters and nothing in the file assigns a field, so any part the parsed data leaves
 * out remains null and each level must be null-checked before use.
 */
package com.zalnolia.enjoy.http.models;

import java.util.List;

/**
 * 保单详情
 */
public class GetOrdersDetilsInfoResponse extends BaseResponse {
    private OrdersDetilsInfo data;

    public OrdersDetilsInfo getData() {
        return data;
    }

    /**
     * Non-static inner class; each getter returns its field as stored, so an absent object or list
     * comes back as null rather than empty.
     */
    public class OrdersDetilsInfo {
        private Address address;
        private Dept dept;
        private Insure_man insure_man;
        private Vehicle vehicle;
        private Warranty warranty;
        /**
         * Lists of insurance items and vehicle photos; a caller iterating them must check for null
         * first.
         */
        private List<Type_userinsurance> type_userinsurance;
        private List<Warranty_vehicle> warranty_vehicle;

        public Address getAddress() {
            return address;
        }

        public Dept getDept() {
            return dept;
        }

        public Insure_man getInsure_man() {
            return insure_man;
        }

        public Vehicle getVehicle() {
            return vehicle;
        }

        public Warranty getWarranty() {
            return warranty;
        }

        public List<Type_userinsurance> getType_userinsurance() {
            return type_userinsurance;
        }

        public List<Warranty_vehicle> getWarranty_vehicle() {
            return warranty_vehicle;
        }

        /**
         * Delivery details: consignee and address_info, both Strings.
         */
        public class Address {
            private String consignee;
            private String address_info;

            public String getConsignee() {
                return consignee;
            }

            public String getAddress_info() {
                return address_info;
            }
        }

        /**
         * Holds only the name string.
         */
        public class Dept {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Insured person: name and address, both Strings.
         */
        public class Insure_man {
            private String name;
            private String address;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * Vehicle fields, all Strings, including number and driving; nothing here validates their
         * format.
         */
        public class Vehicle {
            private String name;
            private String motorcycletype;
            private String number;
            private String city;
            private String driving;

            public String getName() {
                return name;
            }

            public String getMotorcycletype() {
                return motorcycletype;
            }

            public String getNumber() {
                return number;
            }

            public String getCity() {
                return city;
            }

            public String getDriving() {
                return driving;
            }
        }

        /**
         * Mixes two nullable Integer flags with String fields such as pay_time and order_number.
         */
        public class Warranty {
            /**
             * Boxed Integer, not int, so a missing value is null; unboxing it, for example ifpay
             * == 1 on a null ifpay, throws NullPointerException.
             */
            private Integer ifpay;
            private Integer peccancy;
            private String pay_time;
            private String strong;
            private String business;
            private String referee;
            private String order_number;

            public Integer getIfpay() {
                return ifpay;
            }

            public Integer getPeccancy() {
                return peccancy;
            }

            public String getPay_time() {
                return pay_time;
            }

            public String getStrong() {
                return strong;
            }

            public String getBusiness() {
                return business;
            }

            public String getReferee() {
                return referee;
            }

            public String getOrder_number() {
                return order_number;
            }
        }

        /**
         * One insurance item: name plus money, with money kept as a String that must be parsed
         * before any sum.
         */
        public class Type_userinsurance {
            private String name;
            private String money;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }
        }

        /**
         * One vehicle image entry: photo and name, both Strings.
         */
        public class Warranty_vehicle {
            private String photo;
            private String name;

            public String getPhoto() {
                return photo;
            }

            public String getName() {
                return name;
            }
        }
    }
}
