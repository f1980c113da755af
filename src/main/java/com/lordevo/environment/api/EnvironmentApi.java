/*
 * Declares the Retrofit contract for the app's backend: Retrofit generates the implementation, and
 * each method maps to one HTTP endpoint whose relative path is resolved against the base URL of
 * the Retrofit instance. Paths start with one of four service prefixes: sso, user, basis and
 * patrol. Every method returns an RxJava Observable of a BaseBean wrapping the typed payload, so
 * no request is sent until something subscribes. login is the only method without a "token"
 * header; every other call passes the caller's token string as that header. Arguments travel as
 * query strings built from a HashMap, as {…} path segments, as form fields, as a multipart part,
 * or as a JSON body that carries an explicit Content-Type header.
 */
package com.lordevo.environment.api;

import com.lordevo.environment.adapter.SelectIdAndName;
import com.lordevo.environment.bean.AdjustRecord;
import com.lordevo.environment.bean.ArchiveProjectList;
import com.lordevo.environment.bean.CommonCodeList;
import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.CompanySelection;
import com.lordevo.environment.bean.Device3DBean;
import com.lordevo.environment.bean.DeviceDetailBean;
import com.lordevo.environment.bean.DeviceFactorKeyValue;
import com.lordevo.environment.bean.DeviceMaintainRecord;
import com.lordevo.environment.bean.DeviceRealTimeBean;
import com.lordevo.environment.bean.DeviceRunTimePowerList;
import com.lordevo.environment.bean.DeviceStartStopTime;
import com.lordevo.environment.bean.DeviceTodayPowerInfo;
import com.lordevo.environment.bean.ErrRankCompanyList;
import com.lordevo.environment.bean.GetAdvanceReportDetail;
import com.lordevo.environment.bean.GetAdvanceReportList;
import com.lordevo.environment.bean.GetAlertCompanyList;
import com.lordevo.environment.bean.GetAlertDetailData;
import com.lordevo.environment.bean.GetAlertList;
import com.lordevo.environment.bean.GetAlertType;
import com.lordevo.environment.bean.GetAllDevicePowerTime;
import com.lordevo.environment.bean.GetAllPowerDate;
import com.lordevo.environment.bean.GetCompanyErrTrendInfo;
import com.lordevo.environment.bean.GetCompanyInfo;
import com.lordevo.environment.bean.GetCompanyList;
import com.lordevo.environment.bean.GetCompanyTopNumData;
import com.lordevo.environment.bean.GetDeviceDayPower;
import com.lordevo.environment.bean.GetDeviceHealthy;
import com.lordevo.environment.bean.GetEPBTopNumData;
import com.lordevo.environment.bean.GetLimitStopData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.bean.GetMaintainDetail;
import com.lordevo.environment.bean.GetNewApkInfo;
import com.lordevo.environment.bean.GetNotice;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.GetReportList;
import com.lordevo.environment.bean.GetScanCodeDeviceData;
import com.lordevo.environment.bean.GetScanCodeYWList;
import com.lordevo.environment.bean.GetTimeLimit;
import com.lordevo.environment.bean.GetUnReadMsgNum;
import com.lordevo.environment.bean.Industry;
import com.lordevo.environment.bean.KeyValue;
import com.lordevo.environment.bean.MaintainList;
import com.lordevo.environment.bean.MaintainStartModel;
import com.lordevo.environment.bean.MaintainSubmitModel;
import com.lordevo.environment.bean.OperateUnit;
import com.lordevo.environment.bean.PostLoginBean;
import com.lordevo.environment.bean.ProductLineList;
import com.lordevo.environment.bean.ProjectCatalog;
import com.lordevo.environment.bean.ReadAlertMessage;
import com.lordevo.environment.bean.RiskCompanyCount;
import com.lordevo.environment.bean.ScanCodePointLine;
import com.lordevo.environment.bean.ScanCodeYW;
import com.lordevo.environment.bean.SystemResourceList;
import com.lordevo.environment.bean.TemplateDetail;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.bean.TrendData;
import com.lordevo.environment.bean.UploadFileInfo;
import com.lordevo.environment.bean.in_bean.CompanyPlanList;
import com.lordevo.environment.bean.in_bean.DepartmentList;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.ErrorPointDetail;
import com.lordevo.environment.bean.in_bean.ErrorPointList;
import com.lordevo.environment.bean.in_bean.GetAllPlanList;
import com.lordevo.environment.bean.in_bean.GetFeedBackErrorPointData;
import com.lordevo.environment.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.environment.bean.in_bean.GetINCompanyImagePointDetail;
import com.lordevo.environment.bean.in_bean.GetINCompanyOverview;
import com.lordevo.environment.bean.in_bean.GetINCompanyOverviewSelect;
import com.lordevo.environment.bean.in_bean.GetINMsgList;
import com.lordevo.environment.bean.in_bean.GetINPointDetail;
import com.lordevo.environment.bean.in_bean.GetINUserList;
import com.lordevo.environment.bean.in_bean.GetImageSimilarity;
import com.lordevo.environment.bean.in_bean.GetMonthLogDetail;
import com.lordevo.environment.bean.in_bean.GetPatrolLogShiftVo;
import com.lordevo.environment.bean.in_bean.GetPlanTableDetailList;
import com.lordevo.environment.bean.in_bean.INLogList;
import com.lordevo.environment.bean.in_bean.INPostReadMsg;
import com.lordevo.environment.bean.in_bean.InspectionTableDetail;
import com.lordevo.environment.bean.in_bean.InspectionTopCount;
import com.lordevo.environment.bean.in_bean.InspectionTrendList;
import com.lordevo.environment.bean.in_bean.LogFromList;
import com.lordevo.environment.bean.in_bean.LogPlanList;
import com.lordevo.environment.bean.in_bean.PatrolImageList;
import com.lordevo.environment.bean.in_bean.PatrolPlanDetail;
import com.lordevo.environment.bean.in_bean.PatrolPointList;
import com.lordevo.environment.bean.in_bean.PatrolStartQo;
import com.lordevo.environment.bean.in_bean.PatrolUserList;
import com.lordevo.environment.bean.in_bean.PersonPlanList;
import com.lordevo.environment.bean.in_bean.PlanInfoDetail;
import com.lordevo.environment.bean.in_bean.PlanList;
import com.lordevo.environment.bean.in_bean.PointErrorContentList;
import com.lordevo.environment.bean.in_bean.PostFeedBackErrorPointData;
import com.lordevo.environment.bean.in_bean.PostINErrMsg;
import com.lordevo.environment.bean.in_bean.PostPointData;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.bean.BaseBoolData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 接口请求类
 */
public interface EnvironmentApi {

    /**
     * 登录
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("sso/sso/v1/app/login")
    Observable<BaseBean<Token>> login(@retrofit2.http.Body PostLoginBean postLoginBean);

    /**
     * Declared as a POST with no body and no parameters, so the "token" header is the only data
     * sent; the answer is unwrapped as a Boolean rather than the BaseBoolData that most submit
     * calls use.
     */
    @POST("sso/sso/v2/logout")
    Observable<BaseBean<Boolean>> logout(@retrofit2.http.Header("token") String token);

    /**
     * Multipart POST that sends a single prebuilt MultipartBody.Part, so the caller sets the
     * part's form name, file name and media type when building it; the payload comes back as a
     * plain String inside the BaseBean.
     */
    @Multipart
    @POST("basis/api/v1/aliyun/upload")
    Observable<BaseBean<String>> uploadFile(@retrofit2.http.Header("token") String token, @retrofit2.http.Part MultipartBody.Part body);

    /**
     * 修改密码
     * @param token
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("sso/sso/v2/modifyPassword")
    Observable<BaseBean<Token>> modifyPassword(@retrofit2.http.Header("token") String token, @FieldMap HashMap<String, String> hashMap);


    /**
     * 企业分页列表
     * @param map
     * @return
     */
    @GET("user/api/v1/company/page")
    Observable<BaseBean<GetCompanyList>> getCompanyPage(@retrofit2.http.Header("token") String token, @QueryMap HashMap<String, String> map);


    /**
     * 行业分类
     * @return
     */
    @GET("basis/api/v1/base/industry/tree-without-root")
    Observable<BaseBean<List<Industry>>> getIndustryTree(@retrofit2.http.Header("token") String token);

    /**
     * 企业列表
     * @param hashMap
     * @return
     */
    @GET("user/api/v3/companyDiskList")
    Observable<BaseBean<CompanyList>> getCompanyDiskList(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * 企业详情
     * @param companyId
     * @return
     */
    @GET("user/api/v1/company/detail")
    Observable<BaseBean<GetCompanyInfo>> getCompanyInfo(@Header("token") String token, @Query("companyId") String companyId);

    /**
     * 环保产线页面
     * @param hashMap
     * @return
     */
    @GET("user/api/v3/envProtectLine/pageList")
    Observable<BaseBean<ProductLineList>> getProductLines(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * 根据用户获取企业列表
     * @param userId
     * @return
     */
    @GET("user/api/v1/company/list")
    Observable<BaseBean<CompanyList>> getCompanyListByUser(@Header("token") String token, @Query("userId") String userId);

    /**
     * 获取企业设备统计数据
     * @return
     */
    @GET("user/api/v1/equipment/companyEquipsStatistic")
    Observable<BaseBean<GetEPBTopNumData>> getEquipStatisticByUser(@Header("token") String token, @Query("userId") String userId);

    /**
     * 根据用户获取预警类型
     * @param userId
     * @return
     */
    @GET("user/api/v2/company/warn/type")
    Observable<BaseBean<GetAlertType>> getAlertType(@Header("token") String token, @Query("userId") String userId);

    /**
     * 企业运行状态统计
     * @param userId
     * @param companyId
     * @return
     */
    @GET("user/api/v1/equipment/app/runningStatusStatistic")
    Observable<BaseBean<GetCompanyTopNumData>> getEquipRunningStatusStatistic(@Header("token") String token, @Query("userId") String userId, @Query("companyId") String companyId);

    /**
     * 获取设备运行时长列表
     * @param hashMap
     * @return
     */
    @GET("user/api/v1/equipment/runningTimeList")
    Observable<BaseBean<DeviceStartStopTime>> getRunningTimeList(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Sends both companyId and userId as separate query parameters named exactly that, so the
     * caller must pass them in this order: company first, then user.
     */
    @GET("user/api/v2/company/warn/unReadNum")
    Observable<BaseBean<GetUnReadMsgNum>> getUnreadAlertCount(@Header("token") String token, @Query("companyId") String companyId, @Query("userId") String userId);


    /**
     * Parses into GetAlertCompanyList, the same bean as getCompanyWarnCountPage; that call hits
     * the history countPage path instead, so switching between them changes only the URL and not
     * the parsing.
     */
    @GET("user/api/v3/company/warn/countPage")
    Observable<BaseBean<GetAlertCompanyList>> getAlertCompanyCountPage(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * The payload is a bare list of TrendData, the same element type getAreaExceptionTrend
     * returns, so one chart adapter can take either result.
     */
    @GET("user/api/v3/companyExceptionTrend")
    Observable<BaseBean<List<TrendData>>> getCompanyExceptionTrend(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Although it is named as a read action, it is a GET, so every entry of the map ends up in the
     * URL query string rather than in a request body.
     */
    @GET("user/api/v2/company/warn/read")
    Observable<BaseBean<ReadAlertMessage>> readAlertMessage(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * This and the next three methods have identical signatures and all parse into
     * GetAlertDetailData; only the path (v3 detail, v2 declare/detail, v2 ahead/detail, v3
     * history/detail) differs, so the caller picks the endpoint by which list the alert came from.
     */
    @GET("user/api/v3/company/warn/detail")
    Observable<BaseBean<GetAlertDetailData>> getAlertDetail(@Header("token") String token, @Query("id") String id, @Query("userId") String userId);

    /**
     * Same query names id and userId as getAlertDetail, sent to the v2 declare detail path.
     */
    @GET("user/api/v2/company/warn/declare/detail")
    Observable<BaseBean<GetAlertDetailData>> getAlertDeclareDetail(@Header("token") String token, @Query("id") String id, @Query("userId") String userId);

    /**
     * Same id and userId query pair, sent to the v2 ahead detail path; the result bean is shared
     * with the other detail calls.
     */
    @GET("user/api/v2/company/warn/ahead/detail")
    Observable<BaseBean<GetAlertDetailData>> getAlertAheadDetail(@Header("token") String token, @Query("id") String id, @Query("userId") String userId);

    /**
     * History variant of the alert detail, on the v3 path; it uses the same two query parameters
     * and the same result bean as the three methods above.
     */
    @GET("user/api/v3/company/warn/history/detail")
    Observable<BaseBean<GetAlertDetailData>> getAlertHistoryDetail(@Header("token") String token, @Query("id") String id, @Query("userId") String userId);

    /**
     * Sends the whole map as query parameters to the queryFrequency config endpoint and parses the
     * answer into GetTimeLimit.
     */
    @GET("user/api/v1/company/config/queryFrequency")
    Observable<BaseBean<GetTimeLimit>> getTimeLimitConfig(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * The server parameter is named loginUserId here, not userId as in most user-service calls, so
     * passing the id under the wrong name would leave the server without it.
     */
    @GET("user/api/v3/alterDataList")
    Observable<BaseBean<List<AdjustRecord>>> getAdjustRecords(@Header("token") String token, @Query("loginUserId") String loginUserId);

    /**
     * Returns the payload as a plain list of strings, with no wrapper bean, under the
     * picConfiguration prefix shared with get3DConfigDetail.
     */
    @GET("user/api/v3/picConfiguration/listWarnDays")
    Observable<BaseBean<List<String>>> getWarnDayList(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Government warning counts are parsed into CompanyList, the same bean as getCompanyDiskList
     * and getCompanyListByUser, so all three responses must match that shape.
     */
    @GET("user/api/v2/company/warn/government/warnCount")
    Observable<BaseBean<CompanyList>> getGovernWarnCount(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Reads picConfiguration detail into Device3DBean; every query parameter comes from the
     * caller's map.
     */
    @GET("user/api/v3/picConfiguration/detail")
    Observable<BaseBean<Device3DBean>> get3DConfigDetail(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);


    /**
     * 获取设备运行状态
     * @param hashMap
     * @return
     */
    @GET("user/api/v1/equipment/runningStatus")
    Observable<BaseBean<DeviceTodayPowerInfo>> getDeviceRunningStatus(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取设施详情
     * @param id
     * @return
     */
    @GET("basis/api/v1/facility/selectFacilityInfo/detail")
    Observable<BaseBean<DeviceDetailBean>> getFacilityDetail(@Header("token")String token,@Query("id")String id);

    /**
     * The Java parameter is named id but is sent as the equipId query parameter; the result shares
     * DeviceDetailBean with getFacilityDetail, which sends its value under the name id instead.
     */
    @GET("basis/api/v1/facility/usePower/detail")
    Observable<BaseBean<DeviceDetailBean>> getUsePowerDetail(@Header("token")String token, @Query("equipId")String id);

    /**
     * Plane images for a QR scan are parsed into CompanyImageList, the bean also used by
     * getCompanyPatrolImages, getPlantWarnImages and getPlaneImagesByCompany.
     */
    @GET("basis/api/v1/qr/code/plane")
    Observable<BaseBean<CompanyImageList>> getQrPlaneImages(@Header("token")String token, @QueryMap HashMap<String, String> hashMap);
    /**
     * 获取该设备下的关键因子数据
     * @param equipId
     * @return
     */
    @GET("user/api/v1/equip/associate/key/factor/data")
    Observable<BaseBean<List<DeviceFactorKeyValue>>> getDeviceKeyFactorData(@retrofit2.http.Header("token") String token, @Query("equipId")String equipId);

    /**
     * 获取产线关键因子图表
     * @param hashMap
     * @return
     */
    @GET("user/api/v1/product/line/lineEquipKeyFactorData")
    Observable<BaseBean<GetLineRealTimeData>> getLineRealTimeData(@retrofit2.http.Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取关键因子折线图
     * @param hashMap
     * @return
     */
    @GET("user/api/v1/equip/associate/key/factor/line/chart")
    Observable<BaseBean<List<KeyValue>>> getKeyFactorLineChart(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * Sends only userId as a query parameter and parses the server list into SystemResourceList.
     */
    @GET("basis/api/v1/system/app/serverList")
    Observable<BaseBean<SystemResourceList>> getSystemServerList(@Header("token")String token, @Query("userId")String userId);

    /**
     * 获取环保产线关键因子数据
     * @param hashMap
     * @return
     */
    @GET("user/api/v3/envProtectLine/lineEquipKeyFactorData")
    Observable<BaseBean<List<GetLineRealTimeData.LineListData>>> getEnvLineKeyFactorData(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 企业申报分页列表
     * @param hashMap
     * @return
     */
    @GET("user/api/v2/company/warn/company/declare/page")
    Observable<BaseBean<GetReportList>> getReportDeclarePage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取预警历史列表
     * @param hashMap
     * @return
     */
    @GET("user/api/v3/company/warn/history/page")
    Observable<BaseBean<GetAlertList>> getAlertHistoryPage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * History counterpart of getAlertCompanyCountPage (history/countPage instead of countPage); it
     * returns the same GetAlertCompanyList bean.
     */
    @GET("user/api/v3/company/warn/history/countPage")
    Observable<BaseBean<GetAlertCompanyList>> getCompanyWarnCountPage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取企业关键因子实时数据
     * @param hashMap
     * @return
     */
    @GET("user/api/v1/equip/associate/real/data")
    Observable<BaseBean<DeviceRealTimeBean>> getDeviceRealTimeData(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 上报申报
     * @param token
     * @param advanceReport
     * @return
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("user/api/v1/declare/ahead")
    Observable<BaseBean<BaseBoolData>> submitAdvanceReport(@Header("token") String token, @Body GetAdvanceReportList.AdvanceReport advanceReport);

    /**
     * 统计企业有功功率
     * @param hashMap
     * @return
     */
    @GET("user/api/v1/equipment/lineChat/countCompanyActivePower")
    Observable<BaseBean<GetAllPowerDate>> getCompanyActivePowerStat(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取提前申报详情
     * @param id
     * @return
     */
    @GET("user/api/v1/declare/ahead/detail/{id}")
    Observable<BaseBean<GetAdvanceReportDetail>> getAdvanceReportDetail(@Header("token") String token, @Path("id") String id);

    /**
     * getWarningRunningData, getLineDeviceStatus and getHistoryWarningRunningData all parse
     * into GetLineDeviceStatusData and differ only in path.
     */
    @GET("user/api/v2/equipment/histogram/warningRunningData")
    Observable<BaseBean<GetLineDeviceStatusData>> getWarningRunningData(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * Sends only the token to the user-service update path and parses the payload into GetNotice;
     * getNewApkInfo calls the same sub-path under the basis service.
     */
    @GET("user/api/v1/mobile/update/android")
    Observable<BaseBean<GetNotice>> getNotice(@Header("token") String token);

    /**
     * Factor-level health detail; it shares the GetDeviceHealthy bean with getEquipHealthyDetail,
     * which differs only in path.
     */
    @GET("user/api/v1/equipHealthy/factorInfoDetail")
    Observable<BaseBean<GetDeviceHealthy>> getFactorHealthyDetail(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * Equipment-level health detail, parsed into the same GetDeviceHealthy bean as the
     * factor-level call above.
     */
    @GET("user/api/v1/equipHealthy/equipHealthyInfoDetail")
    Observable<BaseBean<GetDeviceHealthy>> getEquipHealthyDetail(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * Fault analysis results are parsed into GetAlertList, the same paged bean as
     * getAlertHistoryPage and getRealAlertPage.
     */
    @GET("user/api/v1/faultAnalysis/company/pageOfResult")
    Observable<BaseBean<GetAlertList>> getFaultAnalysisPage(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * Pages archive projects using whatever paging and filter keys the caller puts in the map.
     */
    @GET("basis/api/v1/env/archive/page")
    Observable<BaseBean<ArchiveProjectList>> getArchiveProjectPage(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * The category code is fixed in the path and the method takes only the token, so it always
     * asks for the same category; getCommonCodeList uses a different fixed code and parses into
     * CommonCodeList rather than a list of SelectIdAndName.
     */
    @GET("basis/api/v1/base/code/categoryCode/020101")
    Observable<BaseBean<List<SelectIdAndName>>> getSelectIdNameList(@Header("token") String token);

    /**
     * Archive items come back as a bare list of ProjectCatalog, with query parameters taken from
     * the map.
     */
    @GET("basis/api/v1/env/archive/item")
    Observable<BaseBean<List<ProjectCatalog>>> getArchiveItems(@Header("token") String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * Takes a single itemId query parameter and returns the attachments as a list of
     * UploadFileInfo.
     */
    @GET("basis/api/v1/env/archive/attachment")
    Observable<BaseBean<List<UploadFileInfo>>> getArchiveAttachments(@Header("token") String token, @Query("itemId") String itemId);

    /**
     * 根据企业获取产线列表
     * @param userId
     * @param companyId
     * @return
     */
    @GET("user/api/v1/product/line/")
    Observable<BaseBean<GetProductLineList>> getProductLineList(@Header("token") String token, @Query("userId") String userId, @Query("companyId") String companyId);

    /**
     * Form-encoded POST with one companyId field; it parses into the same GetProductLineList bean
     * as the GET getProductLineList, which sends userId and companyId as query parameters.
     */
    @FormUrlEncoded
    @POST("user/api/v1/product/line/allLineDetail")
    Observable<BaseBean<GetProductLineList>> getProductLineAllDetail(@retrofit2.http.Header("token") String token, @Field("companyId") String companyId);

    /**
     * 巡检点位
     * @param id 计划id
     * @param hashMap `companyId`要巡检的企业id
     * @return
     */
    @GET("patrol/api/v1/patrol/point/{id}")
    Observable<BaseBean<PatrolPointList>> getPatrolPointList(@retrofit2.http.Header("token") String token, @Path("id") String id, @QueryMap HashMap<String,String> hashMap);

    /**
     * 扫码获取产线点位
     * @param hashMap
     * @return
     */
    @GET("basis/api/v1/qr/code/line")
    Observable<BaseBean<ScanCodePointLine>> getScanCodeLines(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 扫码获取产线数据
     * @param hashMap
     * @return
     */
    @GET("basis//api/v1/qr/code/lines")
    Observable<BaseBean<GetLineRealTimeData>> getQrLines(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取限停企业数量
     * @param userId
     * @return
     */
    @GET("user/api/v1/company/limitStopCompanyNum")
    Observable<BaseBean<GetLimitStopData>> getLimitStopCompanyNum(@Header("token")String token, @Query("userId") String userId);

    /**
     * 扫码获取设备单位数据
     * @param hashMap
     * @return
     */
    @GET("basis/api/v1/qr/code/unit")
    Observable<BaseBean<GetScanCodeDeviceData>> getScanCodeUnits(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 提交扫码运维记录
     * @param token
     * @param scanCodeYW
     * @return
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("basis/api/v2/qr/code/inspect")
    Observable<BaseBean<BaseBoolData>> submitScanCodeInspect(@Header("token")String token, @retrofit2.http.Body ScanCodeYW scanCodeYW);

    /**
     * 获取扫码运维记录列表
     * @param hashMap
     * @return
     */
    @GET("basis/api/v1/qr/code/inspect/page")
    Observable<BaseBean<GetScanCodeYWList>> getScanCodeInspectPage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * The Java parameter is named id but fills the {inspectId} path segment; Retrofit URL-encodes
     * it by default before substitution.
     */
    @GET("basis/api/v1/qr/code/inspect/detail/{inspectId}")
    Observable<BaseBean<ScanCodeYW>> getScanCodeInspectDetail(@Header("token")String token, @Path("inspectId") String id);

    /**
     * 获取政府端首页企业统计数据
     * @param token
     * @param hashMap
     * @return
     */
    @GET("user/api/v3/homepage/basics/govern/companyEquipsStatistic")
    Observable<BaseBean<GetEPBTopNumData>> getGovernEquipsStatistic(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取政府端首页企业预警统计
     * @param token
     * @param hashMap
     * @return
     */
    @GET("user/api/v3/homepage/basics/govern/companyWarnStatistic")
    Observable<BaseBean<GetEPBTopNumData>> getGovernWarnStatistic(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取运维企业列表
     * @param hashMap
     * @return
     */
    @GET("user/api/v1/company/operate/app/page")
    Observable<BaseBean<GetCompanyList>> getOperateAppCompanyPage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取预警设备功率折线图
     * @param hashMap
     * @return
     */
    @GET("user/api/v2/equipment/lineChart/lineWarnEquipPower")
    Observable<BaseBean<GetAllDevicePowerTime>> getWarnEquipPowerTrend(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取设备运行功率列表
     * @param token
     * @param hashMap
     * @return
     */
    @GET("user/api/v1/equipment/lineChat/countEquipActivePowerV3")
    Observable<BaseBean<DeviceRunTimePowerList>> getDeviceRunTimePower(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取产线设备功率折线图
     * @param token
     * @param hashMap
     * @return
     */
    @GET("user/api/v2/equipment/lineChart/lineEquipPower")
    Observable<BaseBean<GetAllDevicePowerTime>> getLineEquipPowerTrend(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取预警规则下拉数据
     * @param
     * @return
     */
    @GET("basis/api/v2/warn/rule/select")
    Observable<BaseBean<GetAlertType>> getWarnRuleSelect(@Header("token")String token, @Query("loginUserId")String userId);

    /**
     * Lists abnormal plans through the map's query parameters; getAbnormalPlanContent and
     * getAbnormalPlanPointDetail share the same abnormal/plan path prefix.
     */
    @GET("patrol/api/v2/patrol/process/abnormal/plan")
    Observable<BaseBean<ErrorImageList>> getAbnormalPlanList(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * The plan id goes into the path, not the query, so a plan id from the list above can be
     * passed as it is to fetch that plan's abnormal content.
     */
    @GET("patrol/api/v2/patrol/process/abnormal/plan/{id}")
    Observable<BaseBean<PointErrorContentList>> getAbnormalPlanContent(@Header("token")String token, @Path("id")String id);

    /**
     * v3 scheduling endpoint for the user's executor plans, parsed into GetAllPlanList.
     */
    @GET("patrol/api/v3/patrol/scheduling/userExecutorPlan")
    Observable<BaseBean<GetAllPlanList>> getAllPlanList(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 治理反馈图片
     * @param token
     * @param pointId
     * @return
     */
    @GET("patrol/api/v1/patrol/log/feedback/point")
    Observable<BaseBean<GetFeedBackErrorPointData>> getFeedBackPointData(@Header("token")String token, @Query("pointId") String pointId);

    /**
     *
     * 开始巡检，返回下一个巡检的点位
     * @param token
     * @param patrolStartQo
     * @return
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("patrol/api/v2/patrol/process/start")
    Observable<BaseBean<GetPatrolLogShiftVo>> startPatrolProcess(@Header("token")String token, @retrofit2.http.Body PatrolStartQo patrolStartQo);

    /**
     * Patrol item detail is fetched with caller-supplied query parameters and parsed into
     * PatrolPlanDetail.
     */
    @GET("patrol/api/v2/patrol/scheduling/patrolItemDetail")
    Observable<BaseBean<PatrolPlanDetail>> getPatrolItemDetail(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取计划分页列表
     * @param token
     * @return
     */
    @GET("patrol/api/v2/patrol/scheduling/plan/page")
    Observable<BaseBean<PlanList>> getPlanPage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取企业下拉数据
     * @param token
     * @return
     */
    @POST("user/api/v1/base/code/company/selection")
    Observable<BaseBean<CompanySelection>> getCompanySelection(@Header("token")String token);

    /**
     * 获取公共字典下拉数据
     * @param token
     * @return
     */
    @GET("basis/api/v1/base/code/categoryCode/030101")
    Observable<BaseBean<CommonCodeList>> getCommonCodeList(@Header("token")String token);

    /**
     * 获取企业下级部门
     * @param token
     * @param hashMap
     * @return
     */
    @GET("basis/api/v1/base/dept/company/children")
    Observable<BaseBean<DepartmentList>> getDepartmentChildren(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取单日巡检统计
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v1/patrol/reportDay/singleDayStatistic")
    Observable<BaseBean<InspectionTopCount>> getSingleDayInspectionStat(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 巡检企业列表
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v2/patrol/scheduling/company")
    Observable<BaseBean<CompanyPlanList>> getCompanyPlanPage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取巡检趋势折线图
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v1/patrol/reportDay/pointInspectedTrend")
    Observable<BaseBean<InspectionTrendList>> getPointInspectedTrend(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 查询计划点位详情
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v1/patrol/reportDay/planPointDetail")
    Observable<BaseBean<InspectionTableDetail>> getInspectionPlanPointDetail(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取月度报告列表
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v1/patrol/reportMonth/pageList")
    Observable<BaseBean<LogFromList>> getMonthReportPage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取月度报告详情
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v1/patrol/reportMonth/monthReportDetail")
    Observable<BaseBean<GetMonthLogDetail>> getMonthLogDetail(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取日报部门列表
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v1/patrol/reportDay/listDepts")
    Observable<BaseBean<DepartmentList>> getReportDepartmentList(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 部门单日巡检统计
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v1/patrol/reportDay/deptDayStatistic")
    Observable<BaseBean<LogFromList>> getDeptDayStatistic(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 消息全部标记已读
     * @param token
     * @param postReadMsg
     * @return
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("patrol/api/v1/msg/markAllRead")
    Observable<BaseBean<BaseBoolData>> markAllMessagesRead(@Header("token")String token, @retrofit2.http.Body INPostReadMsg postReadMsg);

    /**
     * 获取消息列表
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v1/msg/pageList")
    Observable<BaseBean<GetINMsgList.INMsgList>> getInMessagePage(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 点位统计详情
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v2/patrol/point/pointStatisticsDetail")
    Observable<BaseBean<GetINPointDetail>> getPointStatisticsDetail(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 点位详情
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v2/patrol/point/pointDetail")
    Observable<BaseBean<GetINCompanyImagePointDetail>> getINPointDetail(@Header("token")String token, @QueryMap HashMap<String,String> hashMap);

    /**
     * 获取当前巡检计划
     * @param token
     * @param loginUserId
     * @return
     */
    @GET("patrol/api/v2/patrol/scheduling/currentPatrolScheduling")
    Observable<BaseBean<PlanInfoDetail>> getCurrentPatrolPlan(@Header("token")String token, @Query("loginUserId") String loginUserId);

    /**
     * 提交巡检点位
     * @param token
     * @param pointData
     * @return
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("patrol/api/v2/patrol/process/submit")
    Observable<BaseBean<BaseBoolData>> submitPatrolPoint(@Header("token")String token, @retrofit2.http.Body PostPointData pointData);

    /**
     * Same path as getPatrolImagesByCompany, but this call sends an arbitrary query map and parses
     * into CompanyImageList, while the other sends only companyId and parses into PatrolImageList;
     * which fields get filled depends on the bean chosen.
     */
    @GET("patrol/api/v1/patrol/all")
    Observable<BaseBean<CompanyImageList>> getCompanyPatrolImages(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * 异常上报提交
     * @param token
     * @param errorPoint
     * @return
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("patrol/api/v2/patrol/process/abnormal/abnormal")
    Observable<BaseBean<BaseBoolData>> submitAbnormalPoint(@Header("token") String token, @retrofit2.http.Body ErrorPointList.ErrorPoint errorPoint);

    /**
     * Fetches users under the abnormal prefix that submitAbnormalPoint and submitAbnormalNotice
     * also use, parsed into GetINUserList.
     */
    @GET("patrol/api/v2/patrol/process/abnormal/getUsers")
    Observable<BaseBean<GetINUserList>> getAbnormalUserList(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * 异常通知提交
     * @param token
     * @param postData
     * @return
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("patrol/api/v2/patrol/process/abnormal/notice")
    Observable<BaseBean<BaseBoolData>> submitAbnormalNotice(@Header("token") String token, @retrofit2.http.Body PostINErrMsg postData);

    /**
     * 提交治理反馈
     * @param token
     * @param feedBackErrorPointData
     * @return
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("patrol/api/v1/patrol/log/feedback")
    Observable<BaseBean<BaseBoolData>> submitPointFeedback(@Header("token") String token, @retrofit2.http.Body PostFeedBackErrorPointData feedBackErrorPointData);

    /**
     * 图片相似度
     * @param token
     * @param hashMap
     * @return
     */
    @GET("patrol/api/v2/patrol/process/image/similarity")
    Observable<BaseBean<GetImageSimilarity>> getImageSimilarity(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Sends only companyId and returns the company's schedules as LogPlanList.
     */
    @GET("patrol/api/v1/patrol/log/selectScheduleListByCompanyId")
    Observable<BaseBean<LogPlanList>> getLogPlanListByCompany(@Header("token") String token, @Query("companyId") String companyId);

    /**
     * Pages patrol logs with caller-supplied query parameters; getPatrolLogDetail reads one log by
     * putting its id in the path.
     */
    @GET("patrol/api/v1/patrol/log")
    Observable<BaseBean<INLogList>> getPatrolLogPage(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);
    /**
     * 查看巡检记录
     *
     * @param token
     * @param
     * @return
     */
    @GET("patrol/api/v1/patrol/log/{id}")
    Observable<BaseBean<GetPatrolLogShiftVo>> getPatrolLogDetail(@Header("token") String token, @Path("id") String id, @QueryMap HashMap<String, String> hashMap);

    /**
     * Sends just the companyId query parameter to the same patrol/all path as
     * getCompanyPatrolImages; the payload is read as PatrolImageList.
     */
    @GET("patrol/api/v1/patrol/all")
    Observable<BaseBean<PatrolImageList>> getPatrolImagesByCompany(@Header("token") String token, @Query("companyId") String companyId);

    /**
     * The select variant of the overview endpoint returns GetINCompanyOverviewSelect; both this
     * call and getPatrolLogOverview take their parameters from a map.
     */
    @GET("patrol/api/v1/patrol/log/overview/select")
    Observable<BaseBean<GetINCompanyOverviewSelect>> getPatrolLogOverviewSelect(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Overview data itself, parsed into GetINCompanyOverview, one path segment shorter than the
     * select call above.
     */
    @GET("patrol/api/v1/patrol/log/overview")
    Observable<BaseBean<GetINCompanyOverview>> getPatrolLogOverview(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Terminal detail under the facility prefix, looked up by an id query parameter, with
     * TemplateDetail as the payload.
     */
    @GET("basis/api/v1/facility/selectTerminalInfo/detail")
    Observable<BaseBean<TemplateDetail>> getTerminalDetail(@Header("token") String token, @Query("id") String id);

    /**
     * The id fills the {id} segment directly under patrol/api/v1/patrol, and the result is parsed
     * into GetINCompanyImageDetail.
     */
    @GET("patrol/api/v1/patrol/{id}")
    Observable<BaseBean<GetINCompanyImageDetail>> getCompanyImageDetail(@Header("token") String token, @Path("id") String id);

    /**
     * v3 shift detail for scheduling, taking all query parameters from the map.
     */
    @GET("patrol/api/v3/patrol/scheduling/shift/detail")
    Observable<BaseBean<GetPlanTableDetailList>> getShiftPlanDetailList(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Person plan list under v2 scheduling, parsed into PersonPlanList.
     */
    @GET("patrol/api/v2/patrol/scheduling/person")
    Observable<BaseBean<PersonPlanList>> getPersonPlanList(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Sends planId as a query parameter and parses into PlanInfoDetail, the same bean
     * getCurrentPatrolPlan returns.
     */
    @GET("patrol/api/v1/patrol/scheduling/patrolPlanDetail")
    Observable<BaseBean<PlanInfoDetail>> getPatrolPlanDetail(@Header("token") String token, @Query("planId") String planId);

    /**
     * Counterpart of getNotice under the basis service, parsed as GetNewApkInfo. Only
     * the token is sent.
     */
    @GET("basis/api/v1/mobile/update/android")
    Observable<BaseBean<GetNewApkInfo>> getNewApkInfo(@Header("token") String token);

    /**
     * Takes the same AdvanceReport body type as submitAdvanceReport but posts it to the v2 company
     * declare path, so the same object can go to either endpoint.
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("user/api/v2/company/warn/company/declare")
    Observable<BaseBean<BaseBoolData>> submitCompanyAdvanceReport(@Header("token") String token, @Body GetAdvanceReportList.AdvanceReport advanceReport);

    /**
     * Posts a WarnReview JSON body, the same type that submitWarnReview sends to the review
     * execute path.
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("user/api/v2/company/warn/maintain/declare")
    Observable<BaseBean<BaseBoolData>> submitMaintainWarnDeclare(@Header("token") String token, @Body GetAlertDetailData.WarnReview warnReview);

    /**
     * Real-time alert page parsed into GetAlertList, the shared paged alert bean.
     */
    @GET("user/api/v3/company/warn/real/page")
    Observable<BaseBean<GetAlertList>> getRealAlertPage(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Government abnormal trend; it shares GetCompanyErrTrendInfo with getCompanyAbnormalTrend,
     * which uses the company path.
     */
    @GET("user/api/v2/company/lineChart/governmentAbnormalTrend")
    Observable<BaseBean<GetCompanyErrTrendInfo>> getGovernmentAbnormalTrend(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Plant warning images are parsed into CompanyImageList, with the query built from the map.
     */
    @GET("user/api/v3/homepage/basics/plant/image/warn")
    Observable<BaseBean<CompanyImageList>> getPlantWarnImages(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * The company id is a path segment here rather than a query parameter.
     */
    @GET("user/api/v3/homepage/basics/plane/image/{companyId}")
    Observable<BaseBean<CompanyImageList>> getPlaneImagesByCompany(@Header("token") String token, @Path("companyId") String companyId);

    /**
     * Point-level abnormal detail, with query parameters from the map, parsed into
     * ErrorPointDetail.
     */
    @GET("patrol/api/v2/patrol/process/abnormal/plan/point")
    Observable<BaseBean<ErrorPointDetail>> getAbnormalPlanPointDetail(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Same path as getCompanyEquipsStatistic, but this call sends only loginUserId and reads the
     * payload as GetEPBTopNumData, while the other sends a map and reads GetCompanyTopNumData.
     */
    @GET("user/api/v3/homepage/basics/companyEquipsStatistic")
    Observable<BaseBean<GetEPBTopNumData>> getCompanyEquipsStatisticByLogin(@Header("token") String token, @Query("loginUserId") String userId);

    /**
     * Shares its path with the call above; the query map decides what the server returns, and the
     * payload is parsed as GetCompanyTopNumData.
     */
    @GET("user/api/v3/homepage/basics/companyEquipsStatistic")
    Observable<BaseBean<GetCompanyTopNumData>> getCompanyEquipsStatistic(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Company advance reports come back as GetAdvanceReportList, whose nested AdvanceReport type
     * is also the request body for submitAdvanceReport and submitCompanyAdvanceReport.
     */
    @GET("user/api/v1/declare/ahead/company")
    Observable<BaseBean<GetAdvanceReportList>> getCompanyAdvanceReports(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Company-side abnormal trend, parsed into the same GetCompanyErrTrendInfo as the government
     * variant.
     */
    @GET("user/api/v2/company/lineChart/companyAbnormalTrend")
    Observable<BaseBean<GetCompanyErrTrendInfo>> getCompanyAbnormalTrend(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Maintenance record page; it parses into MaintainList just like getMaintainProcessPage, which
     * differs only by process in place of record in the path.
     */
    @GET("basis/api/v1/base/maintain/company/record/page")
    Observable<BaseBean<MaintainList>> getMaintainRecordPage(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Process page counterpart of getMaintainRecordPage, with the same bean and map-built query.
     */
    @GET("basis/api/v1/base/maintain/company/process/page")
    Observable<BaseBean<MaintainList>> getMaintainProcessPage(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Returns a single nested MaintainList.Maintain, looked up by the recordId query parameter.
     */
    @GET("basis/api/v1/base/maintain/company/record/record/detail")
    Observable<BaseBean<MaintainList.Maintain>> getMaintainRecordDetail(@Header("token") String token, @Query("recordId") String recordId);

    /**
     * Equipment-level maintenance record, parsed into DeviceMaintainRecord.
     */
    @GET("basis/api/v1/base/maintain/company/record/equipment/detail")
    Observable<BaseBean<DeviceMaintainRecord>> getDeviceMaintainRecord(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Starting a maintenance process returns a GetMaintainDetail payload, while
     * submitMaintainProcess returns only a BaseBoolData.
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("user/api/v1/maintain/process/start")
    Observable<BaseBean<GetMaintainDetail>> startMaintainProcess(@Header("token") String token, @Body MaintainStartModel maintainStartModel);

    /**
     * Posts a MaintainSubmitModel as JSON to the process submit path.
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("user/api/v1/maintain/process/submit")
    Observable<BaseBean<BaseBoolData>> submitMaintainProcess(@Header("token") String token, @Body MaintainSubmitModel maintainSubmitModel);

    /**
     * Posts the WarnReview body to the review execute submit path.
     */
    @Headers({
            "Content-Type:application/json; charset=utf-8"
    })
    @POST("user/api/v1/company/warn/review/execute/submit")
    Observable<BaseBean<BaseBoolData>> submitWarnReview(@Header("token") String token, @Body GetAlertDetailData.WarnReview warnReview);

    /**
     * Takes only the token and returns operate units as a bare list.
     */
    @GET("basis/api/v1/base/operate/unit/list")
    Observable<BaseBean<List<OperateUnit>>> getOperateUnitList(@Header("token") String token);

    /**
     * Sends the map unchanged as query parameters to the runningDataAnalysis histogram path.
     */
    @GET("user/api/v2/equipment/histogram/runningDataAnalysis")
    Observable<BaseBean<GetLineDeviceStatusData>> getLineDeviceStatus(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * History warning variant of the histogram calls, with the same map-built query.
     */
    @GET("user/api/v2/equipment/histogram/historyWarningRunningData")
    Observable<BaseBean<GetLineDeviceStatusData>> getHistoryWarningRunningData(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Area-level trend; the result is a bare TrendData list, like getCompanyExceptionTrend.
     */
    @GET("user/api/v3/areaExceptionTrend")
    Observable<BaseBean<List<TrendData>>> getAreaExceptionTrend(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * countEquipActivePower parses into GetDeviceDayPower, while the V3 path used by
     * getDeviceRunTimePower parses into DeviceRunTimePowerList.
     */
    @GET("user/api/v1/equipment/lineChat/countEquipActivePower")
    Observable<BaseBean<GetDeviceDayPower>> getEquipActivePower(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * The warning page is parsed into GetAlertType, the same bean used by getAlertType and
     * getWarnRuleSelect.
     */
    @GET("user/api/v2/company/warn/page")
    Observable<BaseBean<GetAlertType>> getWarnPage(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Histogram running time, parsed into DeviceStartStopTime, the same bean as
     * getRunningTimeList.
     */
    @GET("user/api/v1/equipment/histogram/runningTime")
    Observable<BaseBean<DeviceStartStopTime>> getRunningTime(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Unlike most company calls, the payload is a single nested CompanyList.Company rather than a
     * list.
     */
    @GET("basis/api/v1/qr/code/company")
    Observable<BaseBean<CompanyList.Company>> getQrCodeCompany(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * A GET whose answer is a BaseBoolData built from the begin-time parameters in the map.
     */
    @GET("user/api/v1/declare/ahead/check/beginTime")
    Observable<BaseBean<BaseBoolData>> checkAdvanceReportBeginTime(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Sends only loginUserId and parses the counts into RiskCompanyCount.
     */
    @GET("user/api/v3/companyExctTrendCount")
    Observable<BaseBean<RiskCompanyCount>> getRiskCompanyCount(@Header("token") String token, @Query("loginUserId") String loginUserId);

    /**
     * Exception ranking of companies, parsed into ErrRankCompanyList.
     */
    @GET("user/api/v1/company/rank/exception")
    Observable<BaseBean<ErrRankCompanyList>> getExceptionRankCompanies(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Patrol process counts share InspectionTopCount with getSingleDayInspectionStat, so one view
     * can render either result.
     */
    @GET("patrol/api/v2/patrol/process/count")
    Observable<BaseBean<InspectionTopCount>> getPatrolProcessCount(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Alert read-all is a GET with map-built query parameters, whereas markAllMessagesRead for
     * patrol messages is a JSON POST.
     */
    @GET("user/api/v2/company/warn/readAll")
    Observable<BaseBean<BaseBoolData>> readAllAlerts(@Header("token") String token, @QueryMap HashMap<String, String> hashMap);

    /**
     * Sends only companyId and parses the company's patrol users into PatrolUserList.
     */
    @GET("patrol/api/v1/patrol/log/selectPatrolUserListByCompanyId")
    Observable<BaseBean<PatrolUserList>> getPatrolUserList(@Header("token") String token, @Query("companyId") String companyId);
}
