/*
 * Runs the whole update path against a BackendServer on a free port. It logs in over HTTP with
 * OkHttp, fetches the update notice with the returned token, and hands the package URL to
 * UpdateAppManager. It then drives AppUpdateService under Robolectric until an install intent
 * appears. The assertions check the download flag, the FileSrc extra, and the install intent's
 * content URI, type and read grant. They also check that the file saved under external files is
 * the zip the server served.
 */
package com.lordevo.environment.service;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordevo.environment.bean.GetNotice;
import com.lordevo.environment.bean.PostLoginBean;
import com.lordevo.environment.bean.Token;
import com.lordevo.environment.util.DownloadConstants;
import com.lordevo.environment.util.DownloadStatus;
import com.lordevo.environment.util.UpdateAppManager;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update notice of the backend stand-in gives the package address; UpdateAppManager starts
 * AppUpdateService, which downloads the package from the stand-in and opens the installer on it through
 * the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateTest {

    private final OkHttpClient http = new OkHttpClient();
    private final Gson gson = new Gson();
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the server take any free port; baseUrl() then reports the address to call.
        server = new BackendServer().start(0);
        // External storage is marked mounted because the package ends up in the external files
        // directory read at the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Executes the request on the calling thread and parses the whole body with Gson into the
     * given generic type. Try-with-resources closes the response even when parsing throws.
     */
    private <T> T call(Request request, Type type) throws IOException {
        try (Response response = http.newCall(request).execute()) {
            return gson.fromJson(response.body().string(), type);
        }
    }

    @Test
    public void updateDownloadsThePackageAndOpensTheInstaller() throws Exception {
        PostLoginBean login = new PostLoginBean();
        login.setUsername("company_both");
        // The password is hashed with PasswordUtils and the hash is encrypted with AesCipher
        // before it is sent.
        login.setPassword(AesCipher.encrypt(PasswordUtils.hash("Demo@2024ab")));
        login.setVerifyCode("");
        BaseBean<Token> token = call(new Request.Builder().url(server.baseUrl() + "sso/sso/v1/app/login")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(login))).build(),
                new TypeToken<BaseBean<Token>>() {}.getType());
        // The update notice is requested with the log-in answer's token in the token header.
        BaseBean<GetNotice> notice = call(new Request.Builder().url(server.baseUrl() + "user/api/v1/mobile/update/android")
                .header("token", token.getBody().getInfo().getToken()).build(), new TypeToken<BaseBean<GetNotice>>() {}.getType());
        String apkUrl = notice.getBody().getData().getApkUrl();
        // The URL must point back at this server so the service downloads from it; the URL itself
        // is the assertion message on failure.
        assertTrue(apkUrl, apkUrl.startsWith(server.baseUrl()));

        Application app = RuntimeEnvironment.getApplication();
        UpdateAppManager.startDownload(app, apkUrl, notice.getBody().getData().getUpdateMessage(), DownloadConstants.appName);
        // The flag is read straight after the call, so startDownload must raise it before the
        // service has done any work.
        assertTrue(DownloadStatus.downloading);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), start.getComponent().getClassName());
        assertEquals(apkUrl, start.getStringExtra("FileSrc"));

        // Robolectric only records started services, so the captured intent is fed to a built
        // service. startCommand with flags 0 and start id 1 sets the download going.
        Robolectric.buildService(AppUpdateService.class, start).create().startCommand(0, 1);
        Intent install = null;
        // Polls at most 200 times with 50 ms sleeps, about ten seconds. Each round idles the main
        // looper so work posted to it can run, then checks for a started activity.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the installer was not opened", install);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.lordevo.environment.FileProvider", uri.getAuthority());
        // Without FLAG_GRANT_READ_URI_PERMISSION the receiving app could not read the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // the FileProvider's "apk" path (external files) names the package downloaded from the backend
        assertEquals("/apk/" + DownloadConstants.appName + ".apk", uri.getPath());
        // Opens the same file through the external files directory to check its content, not only
        // its name.
        File apk = new File(app.getExternalFilesDir(null), DownloadConstants.appName + ".apk");
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(apk))) {
            // The served package is a zip whose first entry is README.txt mentioning
            // app/app-release.apk, so matching it ties the saved bytes to the server's file.
            assertEquals("README.txt", in.getNextEntry().getName());
            assertTrue(new String(readAll(in), StandardCharsets.UTF_8).contains("app/app-release.apk"));
        }
    }

    /**
     * Copies the stream into memory in 4096-byte chunks until read returns 0 or -1. On a
     * ZipInputStream that end is the end of the current entry only, not the whole archive.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
