/*
 * Application object that holds process-wide state: the login session, chosen company, child API
 * URL, filtered system resources and a main-thread Handler. The system calls onCreate, which
 * stores instance, context and mainHandler, reads the debug flag and URLs from resources, and sets
 * up the toast, video player and location helpers. Bugly and JPush start only when init() is
 * called afterwards. The session, company and child URL getters read memory first and fall back to
 * SharedPrefsCache keys MEMBER, TOKEN, COMPANY and NEW_CHILD_URL, while the setters write both
 * places. Most members read context, which onCreate sets.
 */
package com.lordevo.environment;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.lordevo.environment.api.ApiClient;
import com.lordevo.environment.bean.CompanyList;
import com.lordevo.environment.bean.SystemResourceList;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.ui.common.login.LoginNewActivity;
import com.lordevo.environment.ui.pcm.main.CompanyMainActivity;
import com.lordevo.environment.ui.pcm.main.EPBMainActivity;
import com.lordevo.environment.util.LocationHelper;
import com.lordevo.environment.util.ToastStyle;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.norvabex.baselib.utils.AppContextHolder;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SharedPrefsCache;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * The static initializer runs when this class loads, before any SmartRefreshLayout is built. Every
 * refresh layout in the app therefore gets this colored MaterialHeader and a fixed-front
 * ClassicsFooter unless it sets its own.
 */
public class AppContext extends MultiDexApplication {
	static {
		//设置下拉刷新样式
		SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
				new MaterialHeader(context).setColorSchemeColors(Color.parseColor("#0C73FF")));
		//设置上拉加载样式
		SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
				new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.FixedFront));
	};
	/**
	 * Set by onCreate to the application object the system created, and returned by getInstance
	 * from then on.
	 */
	private static AppContext instance;

	/**
	 * 子系统Url
	 */
	private String childUrl = "";

	/**
	 * Token token 数据
	 */
	private Token token;

	/**
	 * TokenInfo 用户数据
	 */
	private Token.TokenInfo tokenInfo;

	/**
	 * The session's access token
	 */
	private String accessToken = "";

	/**
	 * 应用上下文Context
	 */
	private Context context;
	/**
	 * 区别 debug 和release
	 */
	private boolean isDebug = true;

	/**
	 * Main-looper Handler created in onCreate. postDelayed, removeCallbacks and runOnMainThread
	 * calls made off the main thread go through it.
	 */
	private Handler mainHandler;

	/**
	 * Returns the object that onCreate stored in instance; synchronized so concurrent callers see
	 * the same object.
	 */
	public static synchronized AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	/**
	 * 接口域名
	 */
	private String rootUrl = "";

	/**
	 * Configures the upgrade module, then starts Bugly with the isDebug flag and a strategy that
	 * controls which process uploads reports, and tags reports with the saved user id if there is
	 * one. Runs from init(), after onCreate has set isDebug and context.
	 */
	private void initBugly() {
		/* 启动时自动初始化升级模块 */
		Beta.autoInit = true;

		/* 关闭热修复 */
		Beta.enableHotfix = false;

		/* 是否提示用户重启 */
		Beta.canNotifyUserRestart = true;

		/*
		 * autoCheckUpgrade参数用来设置在App启动的时候、或者在应用从后台返回到前台的时候自动检查是否有可用更新，参数为true时自动检查更新，为false则关闭自动检查更新。
		 */
		Beta.autoCheckUpgrade = false;

		/*
		 * 更新弹窗UI样式，您可以通过设置UpgradeDialogLayoutId这个属性，来提供更新弹窗的UI布局id，该id必须已存在在您的应用包含的资源中。
		 */
		Beta.upgradeDialogLayoutId = R.layout.layout_update_app;

		/*
		 * initDelay参数可以设置Beta的初始化延迟时间，单位是毫秒
		 */
		Beta.initDelay = 3 * 1000;

		//设置通知栏大图标，largeIconId为项目中大图标的id
		Beta.largeIconId = R.mipmap.ic_launche;
		//设置状态栏小图标，smallIconId为项目中小图标id
		Beta.smallIconId = R.mipmap.ic_launche;
		//设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
		Beta.defaultBannerId = R.mipmap.ic_launche;

		//设置sd卡的Download为更新资源保存目录;
		Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

		Beta.showInterruptedStrategy = true;

		// The upgrade dialog may appear only on these three activities.
		Beta.canShowUpgradeActs.add(LoginNewActivity.class);
		Beta.canShowUpgradeActs.add(CompanyMainActivity.class);
		Beta.canShowUpgradeActs.add(EPBMainActivity.class);

		/* 获取当前包名 */
		Context context = getApplicationContext();
		String packageName = context.getPackageName();
		/* 获取当前进程名 */
		String processName = getProcessName(android.os.Process.myPid());
		/* 设置是否为上报进程 */
		BuglyStrategy strategy = new CrashReport.UserStrategy(context);
		// Upload is on when the process name equals the package name or could not be read (null).
		// A secondary process named like package:suffix does not upload.
		strategy.setUploadProcess(processName == null || processName.equals(packageName));
		/* 初始化Bugly */
		Bugly.init(context, "YOUR_BUGLY_APP_ID", isDebug, strategy);

		/* 设置开发设备 */
		Bugly.setIsDevelopmentDevice(this, isDebug);

		// getTokenInfo loads the saved MEMBER entry when memory is empty, so a user from an
		// earlier login is tagged too.
		if (getTokenInfo() != null) {
			Bugly.putUserData(context, "userId", getTokenInfo().getId());
		}
	}

	/**
	 * Sets global player options for every player created afterwards: hardware-decoded texture
	 * rendering (render type 0), the Ijk player manager and proxy caching.
	 */
	private void initVideoPlayer() {
		//使用硬解码
		GSYVideoType.enableMediaCodecTexture();
		//renderType==0：TEXTURE，renderType==1：SURFACE
		GSYVideoType.setRenderType(0);
		//ijk内核，默认模式
		PlayerFactory.setPlayManager(IjkPlayerManager.class);
		//设置缓存类型
		CacheFactory.setCacheManager(ProxyCacheManager.class);
	}

	/**
	 * Starts JPush, keeps at most one (the latest) notification in the status bar and sets the
	 * default notification icon and lights. It uses this.context, so onCreate must have run first.
	 */
	private void initJPush() {
		JPushInterface.init(this.context);
		JPushInterface.setDebugMode(true);
		JPushInterface.setLatestNotificationNumber(this.context, 1);
		BasicPushNotificationBuilder builder =
				new BasicPushNotificationBuilder(this);
		builder.statusBarDrawable = R.mipmap.ic_launche; //设置小图标
		builder.notificationDefaults = Notification.DEFAULT_LIGHTS;  //设置通知，伴随闪光灯
		JPushInterface.setDefaultPushNotificationBuilder(builder);
		/*判断推送是否停止*/
		if (JPushInterface.isPushStopped(this.context)) {
			// Push stopped by an earlier stopPush is turned back on, so push runs after every
			// init.
			JPushInterface.resumePush(this.context);
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		// MultiDexApplication's attachBaseContext installs MultiDex, so the super call must stay.
		super.attachBaseContext(base);
	}

	/**
	 * 获取子系统Url
	 */
	public String getChildUrl() {
		// An empty in-memory value falls back to the saved NEW_CHILD_URL; a null result is
		// returned as "".
		if (TextUtils.isEmpty(childUrl)) {
			childUrl = SharedPrefsCache.getString(context, "NEW_CHILD_URL", "");
		}

		if (childUrl == null) {
			return "";
		}
		return childUrl;
	}

	private CompanyList.Company company;

	public CompanyList.Company getCompany() {

		// Loaded once from the saved COMPANY object; later calls use the field until setCompany
		// replaces it.
		if (company == null) {
			company = (CompanyList.Company) SharedPrefsCache.getObject(context, "COMPANY");
		}

		return company;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * 得到 TokenInfo 数据
	 */
	public Token.TokenInfo getTokenInfo() {
		// Loading the user info also fills accessToken when it is empty, so both come from the same
		// saved session.
		if (tokenInfo == null) {
			tokenInfo = (Token.TokenInfo) SharedPrefsCache.getObject(context, "MEMBER");
			if (TextUtils.isEmpty(accessToken)) {
				accessToken = SharedPrefsCache.getString(context, "TOKEN", "");
			}
		}
		return tokenInfo;
	}

	/**
	 * 获取接口域名
	 */
	public String getRootUrl() {
		// Held only in memory; onCreate sets it from R.string.rootUrl on each start.
		return rootUrl;
	}

	public String getToken() {
		// After saveSession(null), accessToken is null and counts as empty. The next call re-reads the
		// removed key and gets "".
		if (TextUtils.isEmpty(accessToken)) {
			accessToken = SharedPrefsCache.getString(context, "TOKEN", "");
		}
		return accessToken;
	}

	/**
	 * 初始化
	 */
	public void init() {
		// onCreate does not call this. Callers must call it after onCreate, because both steps
		// read context.
		initBugly();

		initJPush();
	}

	public boolean isDebug() {
		return isDebug;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Replaces any object getInstance made earlier, so later getInstance calls return this
		// system-created application.
		instance = this;

		mainHandler = new Handler(Looper.getMainLooper());

		/* 初始化 应用上下文Context */
		context = getApplicationContext();

		// Shares the application context with the base library's helpers.
		AppContextHolder.getInstance().setContext(context);

		// Read here so that LogUtils.isDebug below and Bugly in init() get the resource value
		// rather than the default true.
		isDebug = context.getResources().getBoolean(R.bool.isDebug);

		setRootUrl(context.getResources().getString(R.string.rootUrl));

		// Uses the rootUrl resource as the child URL. setChildUrl switches ApiClient to it and
		// overwrites the saved NEW_CHILD_URL, so each start replaces a child URL saved in an
		// earlier run. It needs context, which is set above.
		setChildUrl(context.getResources().getString(R.string.rootUrl));

		LogUtils.isDebug = isDebug;

		Glide.with(instance);

		AutoSizeConfig.getInstance().setCustomFragment(true);//支持自定义 Fragment 的适配参数

		ToastUtils.init(this, new ToastStyle());

		initVideoPlayer();

		LocationHelper.getInstance().init(this);
	}

	/**
	 * 设置接口域名
	 */
	public void setRootUrl(String rootUrl) {
		this.rootUrl = rootUrl;
	}

	/**
	 * 获取当前进程名
	 */
	private String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// /proc/<pid>/cmdline holds the arguments separated by NUL characters, so readLine
			// returns the content up to end of file. trim() then strips trailing NULs, because it
			// removes every character at or below a space.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			// An empty file makes readLine return null, which is returned unchanged.
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		// Reached only when reading failed; initBugly then treats the process as one that uploads.
		return null;
	}

	/**
	 * 重新设置 Context
	 */
	public void setContext(Context context) {
		// Replaces the context that every SharedPrefsCache read and write in this class uses.
		this.context = context;
	}

	/**
	 * 重新配置Url
	 */
	public void setChildUrl(String childUrl) {
		// An empty URL is kept and saved but leaves ApiClient's base URL unchanged.
		this.childUrl = childUrl;

		if (!TextUtils.isEmpty(this.childUrl)) {
			ApiClient.switchBaseUrl(this.childUrl);
		}

		SharedPrefsCache.putString(context, "NEW_CHILD_URL", childUrl);
	}

	/**
	 * 保存登录 Token 和 TokenInfo
	 */
	public void saveSession(Token token) {
		// A non-null token fills memory and SharedPrefsCache from token.getInfo(). A null token
		// clears accessToken, tokenInfo and both saved keys, and leaves the company untouched.
		this.token = token;
		if (this.token != null) {
			tokenInfo = this.token.getInfo();

			accessToken = token.getInfo().getToken();

			SharedPrefsCache.putObject(context, "MEMBER", this.token.getInfo());
			SharedPrefsCache.putString(context, "TOKEN", "" + this.token.getInfo().getToken());

			// A Bugly failure is printed and does not undo the session already saved above.
			try {
				//设置唯一id
				Bugly.setUserId(context, tokenInfo.getId());
				Bugly.putUserData(context, "userId", tokenInfo.getId());
			} catch (Exception e){
				e.printStackTrace();
			}
		} else {
			accessToken = null;
			tokenInfo = null;
			SharedPrefsCache.remove(context, "MEMBER");
			SharedPrefsCache.remove(context, "TOKEN");
		}
	}

	/**
	 * setSystemResources refills this list in place, so a list obtained earlier from
	 * getSystemResources shows later updates.
	 */
	private List<SystemResourceList.SystemResource> systemResources = new ArrayList<>();

	public List<SystemResourceList.SystemResource> getSystemResources() {
		return systemResources;
	}

	/**
	 * 在主线程执行任务，当前已在主线程时直接执行
	 *
	 * @param runnable 要执行的任务
	 */
	public void runOnMainThread(Runnable runnable) {
		// On the main thread the task runs before this method returns; from any other thread it is
		// queued on mainHandler.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}


	public void setCompany(CompanyList.Company company) {
		// Saved before the field is set, so getCompany after a restart loads the same company.
		SharedPrefsCache.putObject(context, "COMPANY", company);
		this.company = company;
	}

	/**
	 * Starts at -1 and changes only through setCurrentIndex.
	 */
	private int currentIndex = -1;

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public void setSystemResources(List<SystemResourceList.SystemResource> results) {
		// Clears first, then keeps, in input order, only entries whose server code is
		// supervision_regulation or patrol_system. For example, codes [x, patrol_system,
		// supervision_regulation] leave two entries.
		this.systemResources.clear();
		for (int i = 0; i < results.size(); i++) {
			if (TextUtils.equals(results.get(i).getServerCode(), "supervision_regulation") || TextUtils.equals(results.get(i).getServerCode(), "patrol_system"))
				this.systemResources.add(results.get(i));
		}
	}

	/**
	 * 推送别名
	 */
	public void setPushAlias(final int sequence, String alias) {

		// An empty alias deletes the alias; the do-not-disturb flag is Mine's to store. sequence
		// is passed to JPush unchanged.
		if (TextUtils.isEmpty(alias)) {
			//如果没有用户则清除别名
			JPushInterface.deleteAlias(context, sequence);
		} else {
			// 设置别名
			JPushInterface.setAlias(context, sequence, alias);
		}
	}

	/**
	 * 发送一个延时任务给handler
	 *
	 * @param runnable   定时任务
	 * @param delayMills 延迟时间，单位毫秒
	 */
	public void postDelayed(Runnable runnable, long delayMills) {
		// The task runs on the main looper after delayMills milliseconds unless removeCallbacks
		// gets the same Runnable first.
		mainHandler.postDelayed(runnable, delayMills);
	}

	public void removeCallbacks(Runnable runnable) {
		// Removes pending posts of this exact Runnable object; a different object with the same
		// code is not matched.
		mainHandler.removeCallbacks(runnable);
	}

}
