/*
 * Declares the view and presenter interfaces that SelectLineActivity and SelectLinePresenterImpl
 * implement. The presenter loads each kind of line for a company, and the view receives either the
 * raw list or an error code.
 */
package com.lordevo.environment.ui.pcm.company.select_line;

import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.norvabex.baselib.base.IPresenter;
import com.norvabex.baselib.base.IView;

import java.util.List;

public class SelectLineContract {
    public interface SelectLineView extends IView {
        void showError(int code);
        void showProductLines(List<ProductLineList.ProductLine2> productLines);

        void showControlLines(List<GetProductLineList.ProductLineData> controlLines);

    }

    public interface SelectLinePresenter extends IPresenter {
        void loadProductLines(String companyId);

        void loadControlLines(String companyId);
    }
}
