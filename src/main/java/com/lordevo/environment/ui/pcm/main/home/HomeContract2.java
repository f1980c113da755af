package com.lordevo.environment.ui.pcm.main.home;

import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetEPBTopNumData;
import com.lordevo.environment.bean.RiskCompanyCount;
import com.lordevo.environment.bean.TrendData;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

/**
 * Pairs the view and presenter of this home screen. Each loadX on Presenter is answered by the
 * matching showX on View, or by showErrorCode when HomeDataPresenter finds no data.
 */
public class HomeContract2 {

    public interface View extends IView {
        void showErrorCode(int code);
        void showTrend(List<TrendData> mEntity);

        void showCompanyList(List<CompanyList.Company> mEntity);

        void showRiskCompanyCount(RiskCompanyCount mEntity);

        void showNotice(String updateTime, String updateNote,String url);

        void showEpbDetail(GetEPBTopNumData.EPBTopNumData data);

        void showEpbTopNum(GetEPBTopNumData.EPBTopNumData mEntity);

        void showEpbSummary(GetEPBTopNumData.EPBTopNumData mEntity);

    }

    public interface Presenter extends IPresenter {
        void loadNotice();

        void loadTrend(int day,String tenantId);

        void loadCompanyList();

        void loadRiskCompanyCount();

        void loadEpbDetail();

        void loadEpbSummary(String userID);

        void loadEpbTopNum(String userId);


    }

}
