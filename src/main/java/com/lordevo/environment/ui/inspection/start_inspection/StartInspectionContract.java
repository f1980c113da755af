package com.lordevo.environment.ui.inspection.start_inspection;

import com.lordevo.environment.bean.in_bean.GetImageSimilarity;
import com.lordevo.environment.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.environment.bean.in_bean.PatrolStartQo;
import com.lordevo.environment.bean.in_bean.PostPointData;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

/**
 * Contract between the start-inspection screen and its presenter. The presenter submits the start
 * record and point data and checks image similarity, and the view shows shift data, the point-submit result and image similarity.
 */
public class StartInspectionContract {
    public interface StartInspectionView extends IView {

        void showPatrolLogShift(PatrolLogShiftVo patrolLogShiftVo);

        void onPointSubmitted(boolean success);

        void showImageSimilarity(GetImageSimilarity.ImageSimilarity imageSimilarity , int poition);
    }

    public interface StartInspectionPresenter extends IPresenter{

        void submitStart(PatrolStartQo patrolStartQo);

        void submitPoint(PostPointData postPointData);

        void checkImageSimilarity(String url, String shootUrl, int index);
    }
}
