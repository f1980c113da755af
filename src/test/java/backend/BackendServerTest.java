/*
 * Exercises a BackendServer run in-process. Each test starts a fresh instance before it and stops
 * it after, then sends requests with OkHttp and parses the JSON replies with Gson into the app's
 * BaseBean types. The login helper hashes and then encrypts the password and returns the reply
 * holding the session token. get adds that token as a header, and call insists on HTTP 200, so
 * outcomes are judged from the response head codes and texts. The tests cover login success and
 * failure codes, token refusal and logout, posting a declaration, query parameters that shape
 * answers, and file upload and download.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lordevo.environment.bean.PostLoginBean;
import com.lordevo.environment.bean.Token;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.PasswordUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The backend stand-in in-process on loopback, called over plain HTTP with the app's own encoding
 * (LoginNewActivity: PasswordUtils.hash then AesCipher; PostLoginBean as the JSON body; the token header)
 * and read into the app's BaseBean and Token, the way BaseObserver reads them. (EnvironmentApi and
 * ApiClient don't compile yet, so the calls are made with OkHttp rather than through them.)
 */
public class BackendServerTest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Gson gson = new Gson();
    private final OkHttpClient http = new OkHttpClient();
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 is passed, so every URL is built from baseUrl() rather than from a fixed port.
        server = new BackendServer().start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BaseBean<Token> login(String username, String password) throws IOException {
        PostLoginBean body = new PostLoginBean();
        body.setUsername(username);
        // Hash first, then encrypt the hash; the body carries only the encrypted value.
        body.setPassword(AesCipher.encrypt(PasswordUtils.hash(password)));
        body.setVerifyCode("");
        Request request = new Request.Builder().url(server.baseUrl() + "sso/sso/v1/app/login")
                .post(RequestBody.create(JSON, gson.toJson(body))).build();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson fills the body as
        // a Token instead of a map.
        return call(request, new TypeToken<BaseBean<Token>>() {}.getType());
    }

    /**
     * Shared by all requests: a non-200 status fails the test at once, and try-with-resources
     * closes the response after the body is read.
     */
    private <T> T call(Request request, Type type) throws IOException {
        try (Response response = http.newCall(request).execute()) {
            assertEquals(200, response.code());
            return gson.fromJson(response.body().string(), type);
        }
    }

    private BaseBean<JsonObject> get(String path, String token) throws IOException {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path);
        // A null token sends no token header at all, which is how the refusal test makes an
        // anonymous call.
        if (token != null) b.header("token", token);
        return call(b.build(), new TypeToken<BaseBean<JsonObject>>() {}.getType());
    }

    @Test
    public void listensOnLoopbackOnly() {
        // Only the scheme and the loopback host are fixed; the port varies per run.
        assertTrue(server.baseUrl().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void logInWithListedAccountReturnsThatUsersToken() throws IOException {
        BaseBean<Token> bean = login("company_both", "Demo@2024ab");
        assertEquals(0, bean.getStatus());
        assertEquals("0000000", bean.getHead().getRespCode());
        Token.TokenInfo info = bean.getBody().getInfo();
        assertEquals("u4", info.getId());
        assertEquals(4, info.getType());
        assertEquals("c1", info.getCompanyId());
        assertEquals("company_both", info.getUsername());
        // The server's own tokens map must link the issued token back to the user id.
        assertEquals("u4", server.tokens.get(info.getToken()));

        // the token opens the session calls, which answer from the data file
        BaseBean<JsonObject> company = get("user/api/v1/company/detail?companyId=" + info.getCompanyId(), info.getToken());
        assertEquals("0000000", company.getHead().getRespCode());
        assertEquals("绿源化工有限公司", company.getBody().getAsJsonObject("data").get("companyName").getAsString());
        BaseBean<JsonObject> systems = get("basis/api/v1/system/app/serverList?userId=u4", info.getToken());
        // The data gives this user two systems.
        assertEquals(2, systems.getBody().getAsJsonArray("data").size());
    }

    @Test
    public void wrongPasswordIsTheFailureBaseObserverShows() throws IOException {
        BaseBean<Token> bean = login("company_both", "Wrong@2024ab");
        // BaseObserver shows "账号或密码错误" for head codes 0000002, 0000003 and 0000011
        assertEquals("0000002", bean.getHead().getRespCode());
        assertEquals("账号或密码错误", bean.getHead().getRespContent());
        // A failed login has no body, so callers must not read a token from it.
        assertEquals(null, bean.getBody());
        // An unknown account gets a different code, 0000003, than a wrong password.
        assertEquals("0000003", login("nobody", "Demo@2024ab").getHead().getRespCode());
    }

    @Test
    public void callWithoutValidTokenIsRefusedAsExpired() throws IOException {
        // BaseObserver takes any head text containing "令牌验证" as an expired token
        assertTrue(get("user/api/v1/company/detail?companyId=c1", null).getHead().getRespContent().contains("令牌验证"));
        // A forged token is refused the same way as a missing one.
        assertTrue(get("user/api/v1/company/detail?companyId=c1", "not-a-token").getHead().getRespContent().contains("令牌验证"));

        String token = login("epb_city", "Demo@2024ab").getBody().getInfo().getToken();
        // Logout posts an empty body with the token in the header.
        Request logout = new Request.Builder().url(server.baseUrl() + "sso/sso/v2/logout").header("token", token)
                .post(RequestBody.create(null, new byte[0])).build();
        BaseBean<Boolean> out = call(logout, new TypeToken<BaseBean<Boolean>>() {}.getType());
        assertEquals(Boolean.TRUE, out.getBody());
        // Once logged out, the same token is refused like a forged one.
        assertTrue(get("user/api/v1/company/detail?companyId=c1", token).getHead().getRespContent().contains("令牌验证"));
    }

    @Test
    public void aPostedDeclarationShowsInTheReportList() throws IOException {
        String token = login("company_both", "Demo@2024ab").getBody().getInfo().getToken();
        String list = "user/api/v2/company/warn/company/declare/page?companyId=c1&declareStatus=1&pageNum=1&pageSize=20";
        // Counted before posting, so the test depends only on the change, not on how many
        // declarations the data holds.
        int before = get(list, token).getBody().getAsJsonObject("data").get("totalNum").getAsInt();
        JsonObject declaration = new JsonObject();
        declaration.addProperty("warningId", "a1");
        declaration.addProperty("declareContent", "活性炭更换");
        // The declaration is for alert a1, which the detail call below reads back by id.
        Request post = new Request.Builder().url(server.baseUrl() + "user/api/v2/company/warn/company/declare").header("token", token)
                .post(RequestBody.create(JSON, declaration.toString())).build();
        BaseBean<JsonObject> posted = call(post, new TypeToken<BaseBean<JsonObject>>() {}.getType());
        assertEquals("0000000", posted.getHead().getRespCode());
        // Exactly one more entry in the list for declareStatus 1.
        assertEquals(before + 1, get(list, token).getBody().getAsJsonObject("data").get("totalNum").getAsInt());
        // The detail of alert a1 now holds the posted content under warningDeclare.
        JsonObject detail = get("user/api/v2/company/warn/declare/detail?id=a1&userId=u4", token).getBody().getAsJsonObject("data");
        assertEquals("活性炭更换", detail.getAsJsonObject("warningDeclare").get("declareContent").getAsString());
    }

    @Test
    public void answersFollowWhatTheRequestAsks() throws IOException {
        // mark all read from the history list (type 2): c1's history alerts are read, its real-time ones stay unread
        String token = login("company_both", "Demo@2024ab").getBody().getInfo().getToken();
        get("user/api/v2/company/warn/readAll?companyId=c1&userId=u4&type=2", token);
        JsonObject unread = get("user/api/v2/company/warn/unReadNum?companyId=c1", token).getBody().getAsJsonObject("data");
        // Both counts in one string, so a failure shows both at once.
        assertEquals("real 2, history 0", "real " + unread.get("realTimeUnreadNum") + ", history " + unread.get("historyUnreadNum"));

        // the alert count ranking from low to high (rankWay 1) starts with the company without alerts
        String bureau = login("epb_city", "Demo@2024ab").getBody().getInfo().getToken();
        // Ascending order puts the company with the fewest alerts first.
        JsonObject ranked = get("user/api/v2/company/warn/government/warnCount?userId=u1&rankWay=1&pageNum=1&pageSize=20", bureau).getBody();
        assertEquals("华北钢铁有限公司", ranked.getAsJsonArray("data").get(0).getAsJsonObject().get("companyName").getAsString());

        // yesterday's department progress counts yesterday's patrol (log lg1 checked 除尘器进口 at 09:00), and its table shows that check
        String patrol = login("company_patrol", "Demo@2024ab").getBody().getInfo().getToken();
        // Taken from the clock at run time, so the query always asks for the day before the test
        // runs.
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        JsonObject steel = get("patrol/api/v1/patrol/reportDay/deptDayStatistic?companyId=c3&day=" + yesterday + "&departmentId=dp1", patrol)
                .getBody().getAsJsonArray("data").get(0).getAsJsonObject();
        // First row of tableData, then its first cell: the single check from that patrol.
        JsonObject cell = get("patrol/api/v1/patrol/reportDay/planPointDetail?reportDayId=" + steel.get("reportDayId").getAsString(), patrol).getBody()
                .getAsJsonObject("data").getAsJsonArray("tableData").get(0).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        // One combined string, so a failure shows count, result and time together.
        assertEquals("1 checked, 正常 at 09:00", steel.get("inspectedCount") + " checked, " + cell.get("resultName").getAsString() + " at " + cell.get("submitTime").getAsString());
    }

    @Test
    public void uploadStoresTheFileUnderTheFolderAndServesIt() throws IOException {
        String token = login("company_both", "Demo@2024ab").getBody().getInfo().getToken();
        // Four arbitrary bytes; only their count is checked on the way back.
        byte[] photo = {1, 2, 3, 4};
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "company/declare/photo.jpg", RequestBody.create(MediaType.parse("image/jpeg"), photo)).build();
        Request upload = new Request.Builder().url(server.baseUrl() + "basis/api/v1/aliyun/upload").header("token", token).post(body).build();
        BaseBean<String> answer = call(upload, new TypeToken<BaseBean<String>>() {}.getType());
        assertNotNull(answer.getBody());
        // The URL itself is the assertion message, so a failure shows what came back.
        assertTrue(answer.getBody(), answer.getBody().startsWith(server.baseUrl() + "files/company/declare/"));
        try (Response file = http.newCall(new Request.Builder().url(answer.getBody()).build()).execute()) {
            // The served file has the same length as the upload.
            assertEquals(4, file.body().bytes().length);
        }
    }
}
