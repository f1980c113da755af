/*
 * Declares the two sides of the product-line screen: the presenter requests a company's lines,
 * optionally for one leader, and the view receives either a line list or an integer error code.
 */
package com.lordevo.environment.ui.pcm.main.line_list;

import com.lordevo.environment.bean.GetProductLineList;
import com.lordevo.environment.bean.ProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.IPresenter;

import java.util.List;

public class LineListContract {

  public interface Presenter extends IPresenter{
    void loadProductLines(String companyId);
    void loadProductLineList(String companyId, String leaderId);
  }

  public interface View extends BaseView{
    void showProductLines(List<GetProductLineList.ProductLineData> productLineDataList);
    void showProductLineList(List<ProductLineList.ProductLine2> productLine2List);
    void showErrorCode(int errCode);
  }
}
