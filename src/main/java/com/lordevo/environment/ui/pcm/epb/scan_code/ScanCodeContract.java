/*
 * Pairs the screen's view and presenter interfaces. Each load method on Presenter starts a
 * request, and the matching show method on View receives the result. When a list comes back null
 * or empty, ScanCodePresenter calls showStatus with a numeric code instead of the list method.
 */
package com.lordevo.environment.ui.pcm.epb.scan_code;

import com.lordevo.environment.bean.CompanyImageList;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.GetLineRealTimeData;
import com.lordevo.environment.bean.ScanCodeDeviceData;
import com.lordevo.environment.bean.ScanCodePointLine;
import com.lordevo.environment.bean.ScanCodeYW;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class ScanCodeContract {
    interface View extends IView {
        /**
         * ScanCodePresenter passes 69715 for an empty inspection list, 69714 for an empty device
         * list and 69716 for an empty line list.
         */
        void showStatus(int status);
        void showYwList(List<ScanCodeYW> datas);

        void showPointLine(ScanCodePointLine pointLine);

        void showUpdateResult(boolean data);

        void showEquipImages(String equipName, List<CompanyImageList.CompanyImage> images);

        void showDeviceList(List<ScanCodeDeviceData> data);

        void showCompany(CompanyList.Company company);

        void showYw(ScanCodeYW yw, String equipId);

        void showLineList(List<GetLineRealTimeData.LineListData> data);
    }

    interface Presenter extends IPresenter {
        void loadYwList(String companyId);

        void loadPointLine(String equipId);

        /**
         * ScanCodePresenter's implementation submits only result, and the first argument does not
         * go into the request.
         */
        void updateYw(String nextYwPlanTime, ScanCodeYW result);

        void loadEquipImages(String equipId);

        void loadDeviceList(String loginUserId, String equipId);

        void loadCompany(String loginUserId, String companyId);

        /**
         * The same string passed here comes back as the second argument of showYw.
         */
        void loadYw(String value);

        void loadLineRealTimeData(String companyId);
    }
}
