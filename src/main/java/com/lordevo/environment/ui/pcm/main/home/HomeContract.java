package com.lordevo.environment.ui.pcm.main.home;

import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.Device3DBean;
import com.lordevo.environment.bean.GetCompanyTopNumData;
import com.lordevo.environment.bean.GetLineDeviceStatusData;
import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.TrendData;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

/**
 * Contract for the home monitoring screen. HomePresenterImpl implements HomePresenter and reports
 * every result through HomeView.
 */
public class HomeContract {

    /**
     * 首页监控
     */
    public interface HomeView extends IView {
        void showEmpty(int code);

        void showCompany(CompanyList.Company company);

        void showCompanyTopNum(GetCompanyTopNumData.CompanyTopNumData data);

        /**
         * 显示产线列表
         *
         * @param list 产线列表
         */
        void showProductLines(List<GetProductLineList.ProductLineData> list);

        void showError(int code, String msg);

        /**
         * 产线设备状态
         *
         * @param list 设备状态列表
         */
        void showLineStatus(List<GetLineDeviceStatusData.DeviceStatus> list);

        /**
         * 版本升级
         *
         * @param versionCode 版本
         * @param desc        描述
         * @param url         下载地址
         */
        void showUpdateNotice(String versionCode, String desc, String url);

        /**
         * 显示3D设备列表
         *
         * @param listBeans 设备列表
         */
        void show3DDevices(List<Device3DBean.Device3DBeanData> listBeans);

        /**
         * 显示趋势数据
         *
         * @param list 列表
         */
        void showTrend(List<TrendData> list);

        /**
         * 公司图片列表
         *
         * @param list 列表
         */
        void showCompanyImages(List<CompanyImageList.CompanyImage> list);

    }

    public interface HomePresenter extends IPresenter {

        /**
         * 获取公司图片信息
         *
         * @param companyId id
         */
        void loadCompanyImages(String companyId);

        /**
         * In HomePresenterImpl this requests trend data for the given number of days and delivers
         * it through showTrend.
         */
        void loadTrend(int day, String companyId);

        void loadProductLineList(String companyId);

        void loadLineStatus(String userId, String configId, String date);

        /**
         * In HomePresenterImpl this fetches company information for pid and delivers it through
         * showCompany.
         */
        void loadCompanyInfo(String pid);

        void checkAppUpdate();

        void load3DDevices(String companyId, String lineId);

        /**
         * This is the only load that takes the login user id from the caller; the others read it
         * from the stored token info.
         */
        void loadCompanyTopNum(String loginUserId, String companyId);
    }
}
