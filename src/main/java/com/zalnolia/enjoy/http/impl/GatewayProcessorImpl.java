/*
 * Chooses which PostToServer subclass to build around the caller's request and response objects
 * for a given service path. createProcessInterface overrides a hook declared in GatewayProcessor.
 * It compares the path against a fixed list of literal strings and returns a new instance of the
 * matching class. Each class in this package passes a fixed path string to the PostToServer
 * constructor, and that string is the same one compared here in the branch that builds it, so the
 * tested path and the path the object carries stay in step. A path with no branch yields null.
 */
package com.zalnolia.enjoy.http.impl;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.PostToServer;
import com.zalnolia.enjoy.http.models.BaseRequest;
import com.zalnolia.enjoy.http.models.BaseResponse;

/**
 * 网关数据处理的具体类
 * 
 * @category 用于获取指定某一个的web服务相关地址和参数的处理子类
 * 
 */
public class GatewayProcessorImpl extends GatewayProcessor {

	/**
	 * Matching uses String.equals, so it is exact and case-sensitive. The tests run top to bottom
	 * and the method returns at the first equal string, so the order of branches decides which
	 * class serves a path that appears in more than one test. servletName is the receiver of every
	 * equals call, so a null servletName throws NullPointerException at the first test instead of
	 * reaching the null return. The request and response references are passed to the new object
	 * as they are, and this processor stores nothing, so calls share no state.
	 */
	@Override
	protected PostToServer createProcessInterface(String servletName,
			BaseRequest request, BaseResponse response) {
		// 链接服务器指定地址过程
		if (servletName.equals("/load/servlet/init")) {
			// A new object is created on every call, so two calls with the same path never get the
			// same PostToServer instance.
			return new HttpInit(request, response);
		}
		if (servletName.equals("/load/servlet/init")) {
			return new HttpConfirmLocation(request, response);
		} else if (servletName.equals("/Public/send_sms")) {
			// When adding a route, the literal tested here and the literal in the chosen class's
			// own super call must carry the same text; for example, "/Public/send_sms" appears
			// both in this test and in HttpCode's constructor.
			return new HttpCode(request, response);
		} else if (servletName.equals("/Public/reg")) {
			return new HttpRegister(request, response);
		} else if (servletName.equals("/Public/login")) {
			return new HttpLgoin(request, response);
		} else if (servletName.equals("/Public/retrievePwd")) {
			return new HttpRetrieve(request, response);
		} else if (servletName.equals("/User/editPwd")) {
			return new HttpRetrievePassword(request, response);
		} else if (servletName.equals("/Activit/setActivit")) {// 主页顶部图片
			return new HttpHomeHeadimg(request, response);
		} else if (servletName.equals("/Activit/setActivitList")) {// 首页订单的活动详情
			return new HttpHomeActionDetail(request, response);
		} else if (servletName.equals("/Commodity/CommodityList")) {// 积分商城活动商户信息
			return new HttpIntegralMalInfo(request, response);
		} else if (servletName.equals("/Commodity/setCommodityOneData")) {// 获取单个
																			// 积分详情
			return new HttpGetMallItemInfo(request, response);
		} else if (servletName.equals("/secure/vehicle")) {// 添加车辆
			// This literal starts with lowercase "/secure/", while the other vehicle and insurance
			// paths use "/Secure/"; because equals is case-sensitive, "/Secure/vehicle" would not
			// match this branch.
			return new HttpAddCar(request, response);
		} else if (servletName.equals("/PreferentialStage/Preferen")) {// 获取美食商圈数据
			return new HttpFoodSqure(request, response);
		} else if (servletName.equals("/PreferentialStage/chain")) {// 获取商户详情
			return new HttpConfirmChainInfo(request, response);
		} else if (servletName.equals("/PreferentialStage/Preferen")) {// 获取洗车美容数据
			return new HttpSelectFoodSqure(request, response);
		} else if (servletName.equals("/PreferentialStage/PreferenOne")) {// 商圈商户的详情
			return new HttpMerchantsHome(request, response);
		} else if (servletName.equals("/PreferentialStage/Reservationadd")) {// 推荐店铺进行后台录入
			return new HttpReferReservation(request, response);
		} else if (servletName.equals("/PreferentialStage/DetailedData")) {// 获取商户下的所有套餐
			return new HttpGetComboDetils(request, response);
		} else if (servletName.equals("/PreferentialStage/Evaluation")) {// 获取商户的所有评论
			return new HttpGetCommentInfo(request, response);
		} else if (servletName.equals("/Carbeauty/Alldata")) {// 获取洗车美容页面的信息
			return new HttpGetCarBeauty(request, response);
		} else if (servletName.equals("/Carbeauty/getinfo")) {// 获取洗车美容的美容详情
			return new HttpGetCarMerchant(request, response);
		} else if (servletName.equals("/User/userinfo")) {// 获取用户头像和年级
			return new HttpGetUserInfo(request, response);
		} else if (servletName.equals("/User/sign")) {// 签到
			return new HttpUserSign(request, response);
		} else if (servletName.equals("/User/getInfo")) {// 个人资料
			return new HttpGetUserMsg(request, response);
		} else if (servletName.equals("/User/setInfo")) {// 修改个人资料
			return new HttpSetUserinfo(request, response);
		} else if (servletName.equals("/User/upLoadPhoto")) {// 修改头像
			return new HttpModifyUserIcon(request, response);
		} else if (servletName.equals("/Studio/setStudioLists")) {// 直播详情
			return new HttpInfoLive(request, response);
		} else if (servletName.equals("/User/getIntegral")) {// 获取积分
			return new HttpGetTotleIntegrals(request, response);
		} else if (servletName.equals("/User/feedback")) {// 意见反馈
			return new HttpReferAdviceFeedback(request, response);
		} else if (servletName.equals("/Order/getCollection")) {// 获取收藏
			return new HttpGetFavoriteInfo(request, response);
		} else if (servletName.equals("/Order/collection")) {// 添加收藏
			return new HttpPostFavoriteInfo(request, response);
		} else if (servletName.equals("/Share/getinfo")) {// 获取间接收益数据
			return new HttpGetIndirectEarnInfo(request, response);
		} else if (servletName.equals("/Share/inviter")) {// 获取间接收益的个人信息列表
			return new HttpGetYouEarnInfo(request, response);
		} else if (servletName.equals("/Order/getPreferential")) {// 获取优惠买单的订单
			return new HttpGetPreferentialOrders(request, response);
		} else if (servletName.equals("/Order/getMerchant")) {// 获取便捷消费的订单
			return new HttpGetQuickPaymentOrders(request, response);
		} else if (servletName.equals("/Lmport/setUserLmportedEnroll")) {// 线上预约的订单
			return new HttpGetOnlineBookingOrders(request, response);
		} else if (servletName.equals("/Order/evaluate")) {// 提交评论
			return new HttpCommitEvaluation(request, response);
		} else if (servletName.equals("/Order/payment")) {// 线下支付（优惠买单，便捷消费）
			return new HttpPostOrderPaymewntInfo(request, response);
		} else if (servletName.equals("/Studio/setStudioOne")) {// 直播一对一详情
			return new HttpInfoLiveDetail(request, response);
		} else if (servletName.equals("/User/volumeInfo")) {// 我的卡券
			return new HttpGetCouponsInfo(request, response);
		} else if (servletName.equals("/User/getVolumeDetail")) {// 卡券详情
			return new HttpGetCouponsDetilsInfo(request, response);
		} else if (servletName.equals("/PreferentialStage/submitOrders")) {// 领取卡券
			return new HttpGetCoupons(request, response);
		} else if (servletName.equals("/User/getVehicle")) {// 车辆管理
			return new HttpGetCarsInfo(request, response);
		} else if (servletName.equals("/Secure/setUserWarrantyInfo")) {// 车险卡列表
			return new HttpGetOrdersInfo(request, response);
		} else if (servletName.equals("/Secure/setUserWarrantyOneInfo")) {// 车险卡单个详情
			return new HttpGetOrdersDetilsInfo(request, response);
		} else if (servletName.equals("/User/getIntegral")) {// 积分
			return new HttpGetCreditsInfo(request, response);
		} else if (servletName.equals("/Lmport/index")) {// 进口车公司
			return new HttpImportCompany(request, response);
		} else if (servletName.equals("/Lmport/lmportList")) {// 进口车车型
			return new HttpImportCarStyle(request, response);
		} else if (servletName.equals("/Lmport/setLmportOneData")) {// 进口车详情
			return new HttpImportCarDetail(request, response);
		} else if (servletName.equals("/Lmport/insertLmportEnroll/")) {// 进口车预约
			// The literal ends with a slash, so only "/Lmport/insertLmportEnroll/" selects
			// HttpReservationNow; the same path without the trailing slash matches no branch and
			// ends at the null return.
			return new HttpReservationNow(request, response);
		} else if (servletName.equals("/Secure/setInsuranceText")) {// 查询类型车险
			return new HttpInsureBuy(request, response);
		} else if (servletName.equals("/Secure/setCompany")) {// 查询车保险公司
			return new HttpInsureCompany(request, response);
		} else if (servletName.equals("/Secure/setWarrantyType")) {// 查询车险的类型
			return new HttpInsureType(request, response);
		} else if (servletName.equals("/Secure/setWarrantyTypeInfo")) {// 上传车险信息
			return new HttpInsureTypeInfo(request, response);
		} else if (servletName.equals("/Secure/insertWarrantyVehicle")) {// 上传车险车辆和图片
			return new HttpCarPointImg(request, response);
		} else if (servletName.equals("/Secure/insertWarrantyAllData")) {// 上传地址信息
			return new HttpAllData(request, response);
		} else if (servletName.equals("/Secure/setProvincesCityArea")) {// 省市区数据
			return new HttpCity(request, response);
		} else if (servletName.equals("/Secure/insertAddress")) {// 上传地址信息最后一步
			return new HttpArr(request, response);
		} else if (servletName.equals("/Activit/setActivitOneAll")) {// 获取首页活动详情
			return new HttpActionDetail(request, response);
		} else if (servletName.equals("/Activit/insertActivityEnroll")) {// 活动预约
			return new HttpActionReservation(request, response);
		} else if (servletName.equals("/PreferentialStage/photo")) {// 获取上新，环境
			return new HttpGetMerchantImages(request, response);
		} else if (servletName.equals("/Repair/Alldata")) {// 车保养公司
			return new HttpCarMaintain(request, response);
		} else if (servletName.equals("/Secure/setUserVehicle")) {// 车辆管理获取车辆列表
			return new HttpCarGarage(request, response);
		} else if (servletName.equals("/Secure/setUserVehicleOneData")) {// 车辆管理获取车辆信息
			return new HttpCarOneData(request, response);
		} else if (servletName.equals("/Secure/delUserVehicle")) {// 删除车辆
			return new HttpCarDataRemove(request, response);
		} else if (servletName.equals("/Secure/insertVehicle")) {// 添加车辆信息
			return new HttpCarDataInsert(request, response);
		} else if (servletName.equals("/Secure/setAddress")) {// 地址管理列表
			return new HttpAddressLib(request, response);
		} else if (servletName.equals("/Secure/delAddress")) {// 删除地址
			return new HttpAddressDel(request, response);
		} else if (servletName.equals("/Secure/editAddress")) {// 修改地址
			return new HttpAddressChange(request, response);
		} else if (servletName.equals("/Secure/setUserWarrantyVehicle")) {// 加载图片
			// New routes can go after this branch; where one is placed changes the result only if
			// its literal equals one already tested above.
			return new HttpCarPointImageLoad(request, response);
		}

		// Reached when no literal equals servletName, for example "/User/unknown"; the caller then
		// gets null rather than an exception for a path that has no branch.
		return null;
	}

}
