/*
 * Lets the user choose people to notify about an inspection error and sends that notice. The error
 * passed in the intent supplies the plan id used to load two user groups, dept users and all
 * users, plus the count, plan name and plan id placed in the notice. Each group keeps an original
 * list and a shown list; a search rebuilds the shown lists from the originals. Row taps flip
 * NameAndId check flags, which syncSelectedUsers copies into selectedUsers. Commit validates the
 * input, clears any search, asks for confirmation and hands a PostINErrMsg to the presenter; a
 * successful result closes the screen.
 */
package com.lordevo.environment.ui.inspection.in_error.remind;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.environment.AppContext;
import com.lordevo.environment.R;
import com.lordevo.environment.adapter.INRemindListAdapter;
import com.lordevo.environment.bean.NameAndId;
import com.lordevo.environment.bean.in_bean.ErrorImageList;
import com.lordevo.environment.bean.in_bean.GetINUserList;
import com.lordevo.environment.bean.in_bean.PostINErrMsg;
import com.lordevo.environment.dialog.SureCancelDialog;
import com.lordevo.environment.util.ToastUtils;
import com.lordevo.environment.util.KeyboardUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.listener.OnItemClickListener;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class INErrRemindActivity extends BaseActivity<ErrRemindContract.View,ErrRemindPresenterImpl>
    implements ErrRemindContract.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_dep_user)
    LinearLayout ll_dep_user;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.ll_all_user)
    LinearLayout ll_all_user;
    @BindView(R.id.rcv_list_all)
    RecyclerView rcv_list_all;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    DefaultLoadingLayout loadingLayout;
    /**
     * Error read from the intent extra "error". When it is null, no users load and commit is
     * refused.
     */
    ErrorImageList.ErrorImage errorImage;
    /**
     * Current filter text; when null or empty, every user is shown.
     */
    String searchKeyword;
    /**
     * The originals hold the last server response. The shown lists are what the adapters display,
     * and they are rebuilt from the originals on each search.
     */
    List<NameAndId> originalDeptUsers = new ArrayList<>();
    List<NameAndId> shownDeptUsers = new ArrayList<>();
    INRemindListAdapter deptUserAdapter;

    List<NameAndId> originalAllUsers = new ArrayList<>();
    List<NameAndId> shownAllUsers = new ArrayList<>();
    INRemindListAdapter allUserAdapter;

    /**
     * Users to notify. It can hold users hidden by the current search, because syncSelectedUsers
     * only visits shown rows.
     */
    List<NameAndId> selectedUsers = new ArrayList<>();

    /**
     * Set when the search box held text before an edit, so clearing the box restores the lists
     * once rather than on every edit that leaves it empty.
     */
    boolean searchActive = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_err_remind;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isStatusBarDark() {
        return true;
    }

    /**
     * Shows the data and both sections, then hides whichever section is empty. If both are empty,
     * the empty message replaces them. Example: 3 dept users and 0 all users hides only the
     * all-users section.
     */
    private void refreshUserList() {
        deptUserAdapter.notifyDataSetChanged();
        allUserAdapter.notifyDataSetChanged();
        loadingLayout.onShowData();
        ll_dep_user.setVisibility(View.VISIBLE);
        ll_all_user.setVisibility(View.VISIBLE);

        if (shownDeptUsers.size() == 0 && shownAllUsers.size() == 0){
            loadingLayout.onEmpty("暂无人员");
            ll_dep_user.setVisibility(View.GONE);
            ll_all_user.setVisibility(View.GONE);
        } else if (shownDeptUsers.size() == 0){
            ll_dep_user.setVisibility(View.GONE);
        } else if (shownAllUsers.size() == 0){
            ll_all_user.setVisibility(View.GONE);
        }
    }

    /**
     * Walks both shown lists, adding checked users to selectedUsers and removing unchecked ones.
     * It uses contains and remove, so matching follows NameAndId equality. Rows filtered out of
     * view are not visited, so their selection survives a search.
     */
    private void syncSelectedUsers(){
        for (int i = 0; i < shownDeptUsers.size(); i++) {
            NameAndId user = shownDeptUsers.get(i);
            if (user.isCheck()){
                if (!selectedUsers.contains(user)){
                    selectedUsers.add(user);
                }
            } else {
                if (selectedUsers.contains(user)){
                    selectedUsers.remove(user);
                }
            }
        }

        for (int i = 0; i < shownAllUsers.size(); i++) {
            NameAndId user = shownAllUsers.get(i);
            if (user.isCheck()){
                if (!selectedUsers.contains(user)){
                    selectedUsers.add(user);
                }
            } else {
                if (selectedUsers.contains(user)){
                    selectedUsers.remove(user);
                }
            }
        }
    }

    /**
     * Resets the shown lists to the originals, then keeps only users whose names contain the
     * keyword.
     */
    private void filterUsers(){

        shownDeptUsers.clear();
        shownAllUsers.clear();
        shownDeptUsers.addAll(originalDeptUsers);
        shownAllUsers.addAll(originalAllUsers);

        if (!TextUtils.isEmpty(searchKeyword)){

            List<NameAndId> deptUserCache = new ArrayList<>();
            List<NameAndId> allUserCache = new ArrayList<>();

            // LITERAL makes regex characters in the typed text match themselves, and find matches
            // anywhere in the name. So "a.b" matches only names that contain that exact substring.
            Pattern pattern = Pattern.compile(searchKeyword, Pattern.LITERAL);
            for (int i = 0; i < shownDeptUsers.size(); i++) {
                boolean matc = pattern.matcher(shownDeptUsers.get(i).getName()).find();
                if (matc){
                    deptUserCache.add(shownDeptUsers.get(i));
                }
            }
            for (int i = 0; i < shownAllUsers.size(); i++) {
                boolean matc = pattern.matcher(shownAllUsers.get(i).getName()).find();
                if (matc){
                    allUserCache.add(shownAllUsers.get(i));
                }
            }

            shownDeptUsers.clear();
            shownAllUsers.clear();
            shownDeptUsers.addAll(deptUserCache);
            shownAllUsers.addAll(allUserCache);

        }

        refreshUserList();
    }

    /**
     * On success a toast is shown and the screen closes; on failure a toast is shown and the
     * screen stays open so the user can submit again.
     */
    @Override
    public void showSubmitResult(boolean success) {
        if (success){
            ToastUtils.showToast("提醒成功");
            finish();
        } else {
            ToastUtils.showToast("提醒失败");
        }
    }

    @Override
    protected void initView() {

        initBlackToolbar(toolbar);

        // Vertical scrolling is turned off so the enclosing NestedScrollView scrolls both lists as
        // one page.
        rcv_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rcv_list_all.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The status layout wraps the scroll view so refreshUserList can swap it for an empty
        // message.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, scrollView);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();

    }

    @Override
    protected void onLoadData() {

        errorImage = (ErrorImageList.ErrorImage) getIntent().getSerializableExtra("error");

        rcv_list.setAdapter(deptUserAdapter = new INRemindListAdapter(this, shownDeptUsers));
        deptUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The current state is read from selectedUsers membership, not from the row flag.
                // Every shown row with the same id then gets the opposite state, and the sync
                // brings selectedUsers in line with the flags.
                NameAndId user = shownDeptUsers.get(position);
                String userId = shownDeptUsers.get(position).getId();
                boolean isCheck = false;

                if (selectedUsers.size() != 0)
                    isCheck = selectedUsers.contains(user);

                for (int i = 0; i < shownDeptUsers.size(); i++) {
                    if (TextUtils.equals(userId, shownDeptUsers.get(i).getId())){
                        shownDeptUsers.get(i).setCheck(!isCheck);
                    }
                }

                deptUserAdapter.notifyDataSetChanged();
                syncSelectedUsers();
            }
        });

        rcv_list_all.setAdapter(allUserAdapter = new INRemindListAdapter(this, shownAllUsers));
        allUserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                NameAndId user = shownAllUsers.get(position);
                String userId = shownAllUsers.get(position).getId();

                boolean isCheck = false;

                if (selectedUsers.size() != 0)
                    isCheck = selectedUsers.contains(user);

                for (int i = 0; i < shownAllUsers.size(); i++) {
                    if (TextUtils.equals(userId, shownAllUsers.get(i).getId())){
                        shownAllUsers.get(i).setCheck(!isCheck);
                    }
                }

                allUserAdapter.notifyDataSetChanged();
                syncSelectedUsers();
            }
        });

        // Clearing the search box restores the full lists without pressing search. Example:
        // deleting the only letter of "a": beforeTextChanged sees "a" and sets searchActive, then
        // afterTextChanged sees empty text and resets.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence))
                    searchActive = true;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())){
                    if (searchActive){
                        searchKeyword = "";
                        searchActive = false;
                        shownDeptUsers.clear();
                        shownAllUsers.clear();
                        shownDeptUsers.addAll(originalDeptUsers);
                        shownAllUsers.addAll(originalAllUsers);
                        refreshUserList();
                    }
                }
            }
        });
        // The keyboard search key hides the keyboard and filters the same way as tv_search, but it
        // gives no toast for empty input.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard((View) etSearch);
                searchKeyword = etSearch.getText().toString().trim();
                filterUsers();
                return true;
            }
            return false;
        });

        // The user list is requested only when an error was passed in, using the company id, the
        // token info id and the error's plan id.
        if (errorImage != null) {
            presenter.loadInUserList(AppContext.getInstance().getCompany().getId(),
                    AppContext.getInstance().getTokenInfo().getId(),
                    errorImage.getPlanId());
        }
    }

    @OnClick({R.id.btn_commit, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:

                // Checks run in this order: no error, no users loaded, nothing selected. Each
                // failing check shows a toast and stops.
                if (errorImage == null){
                    ToastUtils.showToast("暂无平面图，请联系管理员");
                    return;
                }

                if (originalDeptUsers.size() == 0 && originalAllUsers.size() == 0){
                    ToastUtils.showToast("暂无人员");
                    return;
                }

                if (selectedUsers.size() == 0){
                    ToastUtils.showToast("请选择要提醒的人员");
                    return;
                }

                // An active search is cleared so both full lists show again before the
                // confirmation. setText also fires afterTextChanged.
                if (!TextUtils.isEmpty(searchKeyword)){
                    etSearch.setText("");
                    searchKeyword = "";
                    filterUsers();
                }

                LogUtils.log(selectedUsers.toString());
                SureCancelDialog dialog = new SureCancelDialog(this, "是否提醒勾选的人员？");
                dialog.setListener(new SureCancelDialog.SelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Only dialog position 1 submits, and it passes selectedUsers as the
                        // notice users.
                        if (position == 1){
                            PostINErrMsg errMsg = new PostINErrMsg();
                            errMsg.setCount(errorImage.getCount());
                            errMsg.setName(errorImage.getPlanName());
                            errMsg.setRelevanceId(errorImage.getPlanId());
                            errMsg.setNoticeUsers(selectedUsers);
                            presenter.submitErrorMessage(errMsg);
                        }
                    }
                });
                dialog.show();

                break;
            case R.id.tv_search:
                // Blank or whitespace-only input is rejected with a toast; otherwise the trimmed
                // text becomes the keyword.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                    ToastUtils.showToast("请输入搜索内容");
                    return;
                }
                searchKeyword = etSearch.getText().toString().trim();
                filterUsers();
                break;
        }
    }

    @Override
    protected ErrRemindPresenterImpl createPresenter() {
        return new ErrRemindPresenterImpl(this);
    }

    @Override
    public void showUserList(GetINUserList.INUserList users) {

        // A new response replaces both the original and shown lists but leaves selectedUsers as it
        // was. A null group leaves its lists empty; a null response shows the empty message.
        shownDeptUsers.clear();
        shownAllUsers.clear();
        originalDeptUsers.clear();
        originalAllUsers.clear();

        if (users != null){
            if (users.getDeptUsers() != null){
                shownDeptUsers.addAll(users.getDeptUsers());
                originalDeptUsers.addAll(users.getDeptUsers());
            }
            if (users.getAllUsers() != null){
                shownAllUsers.addAll(users.getAllUsers());
                originalAllUsers.addAll(users.getAllUsers());
            }

            refreshUserList();

        } else {
            loadingLayout.onEmpty("暂无人员");
        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The failure status is ignored on this screen.
     */
    public void onRequestFailed(int status) {

    }

    @Override
    public void hideLoading() {

    }
}
