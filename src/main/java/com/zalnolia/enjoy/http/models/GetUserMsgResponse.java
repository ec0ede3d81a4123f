/*
 * Carries a user's profile as the data of a BaseResponse. UserMsg has the same thirteen String
 * fields as SetUserInfoRequest, so a screen can read a profile here and send the edited values
 * back through that request.
 */
package com.zalnolia.enjoy.http.models;

public class GetUserMsgResponse extends BaseResponse {
    /**
     * Nothing in this class assigns data, so getData returns null unless something outside the
     * class writes the field directly.
     */
    private UserMsg data;

    public UserMsg getData() {
        return data;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing GetUserMsgResponse. All
     * fields are Strings and have only getters.
     */
    public class UserMsg {
        private String nickname;
        private String name;
        private String occupation;
        private String education;
        private String income;
        private String address;
        private String hobby;
        private String qq;
        private String constellation;
        private String email;
        /**
         * The underscore spelling stands as is, and the getter keeps it as getId_number.
         */
        private String id_number;
        private String birthday;
        private String sex;

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getEducation() {
            return education;
        }

        public String getIncome() {
            return income;
        }

        public String getAddress() {
            return address;
        }

        public String getHobby() {
            return hobby;
        }

        public String getQq() {
            return qq;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getEmail() {
            return email;
        }

        public String getId_number() {
            return id_number;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }
    }
}
