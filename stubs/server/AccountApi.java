// Stand-in for the publisher's Korean account servers: the SDK's client configuration (clientConf.json), app init
// and version check, the account system (register, account login, auto login with the saved token, guest check and
// login, guest upgrade, close and recover an account, logout), the account centre (account info, bind an email,
// change the password), find password by email, and the router's channel login (rest/.../login.do).
// Accounts live in memory: a registered account can log in, a wrong password is refused, a token expires after
// tokenLifetimeMillis, a closed account answers 25055 with its resume key, a destroyed one 25063. A verification
// code is mailed (printed as an [account] mail line, kept for lastMailedCode) for each request and only the newest
// one for that account is taken. Every call is signed md5([uuid] + appid + vtime + appKey + secret) as the SDK
// builds it; a bad sign is refused. Each arrival is printed (without the password).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

public class AccountApi {

    /** The SDK app id and key (sdk.xml sdkParams_kr_googleplaynn p1, p2) and the secret the SDK build signs with. */
    static final String SDK_APP_ID = "1001";
    static final String SDK_APP_SECRET = "YOUR_APP_SECRET";
    static final String HOST = "http://127.0.0.1:" + PublisherServer.PORT;

    /** One SDK account. */
    public static class Account {
        public final String uid;
        public volatile String pp;
        volatile String pwd;
        volatile String token;
        volatile long tokenTime;
        /** "active", "closed" (recoverable with resumeKey) or "destroyed". */
        public volatile String status = "active";
        volatile String resumeKey = "";
        volatile String trykey = "";
        /** The bound email ("" = none). */
        public volatile String email = "";

        Account(String uid, String pp, String pwd) {
            this.uid = uid;
            this.pp = pp;
            this.pwd = pwd;
        }
    }

    private static AccountApi instance;

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> guests = new ConcurrentHashMap<>();
    private final AtomicInteger nextUid = new AtomicInteger(100001);
    /** uid → {email, code} of the newest bind-email code. */
    private final Map<String, String[]> bindCodes = new ConcurrentHashMap<>();
    /** emailKey → {uid, code} of the newest find-password code of an account. */
    private final Map<String, String[]> resetCodes = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();
    private volatile String lastMailedCode = "";

    /** How long a login token stays valid. */
    public volatile long tokenLifetimeMillis = 7L * 24 * 3600 * 1000;
    /** The newest app version ("" = none); an older app is offered the update. */
    public volatile String latestVersion = "";

    static void install(PublisherServer server) {
        instance = new AccountApi();
        server.route("/client/sdk_android/1/clientConf.json", instance::clientConf);
        server.route("/gf/app/sdk/init.do", signed(instance::init));
        server.route("/gf/app/sdk/appCheck.do", signed(instance::appCheck));
        server.route("/login.do", instance::routerLogin);
        server.route("/gf/pp/sdk/off/login.do", signed(instance::login));
        server.route("/gf/pp/sdk/off/reg.do", signed(instance::register));
        server.route("/gf/pp/sdk/autoLogin.do", signed(instance::autoLogin));
        server.route("/gf/pp/sdk/trycheck.do", signed(instance::tryCheck));
        server.route("/gf/pp/sdk/trylogin.do", signed(instance::tryLogin));
        server.route("/gf/pp/sdk/trytooff.do", signed(instance::tryToOff));
        server.route("/gf/pp/sdk/cancel.do", instance.session(instance::cancel));
        server.route("/gf/pp/sdk/resume.do", signed(instance::resume));
        server.route("/gf/pp/sdk/logout.do", signed(instance::logout));
        server.route("/gf/pp/sdk/info.do", instance.session(instance::info));
        server.route("/gf/pp/sdk/emailBindKey.do", instance.session(instance::emailBindKey));
        server.route("/gf/pp/sdk/emailBind.do", instance.session(instance::emailBind));
        server.route("/gf/pp/sdk/changePwd.do", instance.session(instance::changePwd));
        server.route("/gf/pp/sdk/emailFindPwd.do", signed(instance::emailFindPwd));
        server.route("/gf/pp/sdk/emailResetPwd.do", signed(instance::emailResetPwd));
    }

    /** The verification code of the newest mail the server sent (what the player reads in the mailbox). */
    public String lastMailedCode() {
        return lastMailedCode;
    }

    /** The account server of the running PublisherServer. */
    public static AccountApi accounts() {
        return instance;
    }

    /** The account with this name, or null. */
    public Account find(String pp) {
        for (Account account : accounts.values()) {
            if (account.pp.equals(pp)) {
                return account;
            }
        }
        return null;
    }

    /** A new account, as one registered earlier (or on another device). */
    public Account register(String pp, String pwd) {
        Account account = new Account(String.valueOf(nextUid.getAndIncrement()), pp, pwd);
        accounts.put(account.uid, account);
        return account;
    }

    /** The account is closed by its owner (as cancel.do does): it can be recovered with its resume key. */
    public void close(Account account) {
        account.status = "closed";
        account.resumeKey = UUID.randomUUID().toString();
        account.token = null;
    }

    /** The account is destroyed for good (a closed account past its grace period). */
    public void destroy(Account account) {
        account.status = "destroyed";
        account.token = null;
    }

    private Object clientConf(PublisherServer.Request request) {
        print(request);
        JSONObject conf = new JSONObject(true);
        conf.put("serviceSDKDomain", HOST);
        conf.put("isSmallButtonClose", "1");
        conf.put("facebookPermission", "public_profile,email");
        conf.put("isOpenCheckDomain", "0");
        conf.put("checkDomainList", "127.0.0.1");
        return conf;
    }

    private Object init(PublisherServer.Request request) {
        String uuid = request.params.getOrDefault("uuid", "");
        JSONObject obj = new JSONObject(true);
        obj.put("uuid", uuid.isEmpty() ? UUID.randomUUID().toString() : uuid);
        obj.put("isOpenSelfSdkEvent", "1");
        obj.put("closeSdkEvent", "");
        obj.put("gcState", "0");
        return PublisherServer.answer("0", "", obj);
    }

    private Object appCheck(PublisherServer.Request request) {
        String version = request.params.getOrDefault("version", "");
        boolean old = !latestVersion.isEmpty() && compare(version, latestVersion) < 0;
        JSONObject obj = new JSONObject(true);
        obj.put("isForceUpdate", old ? 2 : 0);
        obj.put("forceUpdateUrl", old ? HOST + "/download/game.apk" : "");
        obj.put("version", old ? latestVersion : version);
        return PublisherServer.answer("0", "", obj);
    }

    private Object register(PublisherServer.Request request) {
        String pp = request.params.getOrDefault("pp", "").trim();
        String pwd = request.params.getOrDefault("pwd", "");
        Object refused = refusedName(pp, pwd);
        return refused != null ? refused : PublisherServer.answer("0", "", passport(register(pp, pwd), true));
    }

    private Object login(PublisherServer.Request request) {
        Account account = find(request.params.getOrDefault("pp", "").trim());
        if (account == null || !account.pwd.equals(request.params.getOrDefault("pwd", ""))) {
            return PublisherServer.answer("25002", "Wrong account or password.", null);
        }
        return loggedIn(account, false);
    }

    private Object autoLogin(PublisherServer.Request request) {
        Account account = accounts.get(request.params.getOrDefault("uid", ""));
        if (account == null) {
            return expired();
        }
        Object unusable = unusable(account);
        if (unusable != null) {
            return unusable;
        }
        if (!validToken(account, request.params.get("token"))) {
            return expired();
        }
        return PublisherServer.answer("0", "", passport(account, false));
    }

    private Object tryCheck(PublisherServer.Request request) {
        String trykey = request.params.getOrDefault("trykey", "");
        if (trykey.isEmpty()) {
            return PublisherServer.answer("25010", "This device can't play as a guest.", null);
        }
        Account guest = guest(trykey);
        JSONObject obj = new JSONObject(true);
        obj.put("tryStatus", guest == null ? "0" : guest.pp.endsWith("@t") ? "1" : "2");
        return PublisherServer.answer("0", "", obj);
    }

    private Object tryLogin(PublisherServer.Request request) {
        String trykey = request.params.getOrDefault("trykey", "");
        if (trykey.isEmpty()) {
            return PublisherServer.answer("25010", "This device can't play as a guest.", null);
        }
        Account guest = guest(trykey);
        boolean first = guest == null;
        if (first) {
            String uid = String.valueOf(nextUid.getAndIncrement());
            guest = new Account(uid, "guest" + uid + "@t", "");
            guest.trykey = trykey;
            accounts.put(uid, guest);
            guests.put(trykey, uid);
        } else if (!guest.pp.endsWith("@t")) {
            return PublisherServer.answer("25011", "This guest account has already been converted.", null);
        }
        return loggedIn(guest, first);
    }

    /** Guest upgrade: the guest of the session token gets an account name and password. */
    private Object tryToOff(PublisherServer.Request request) {
        Account guest = byToken(request.params.get("token"));
        String pp = request.params.getOrDefault("pp", "").trim();
        String pwd = request.params.getOrDefault("pwd", "");
        if (guest == null || !guest.pp.endsWith("@t")) {
            return expired();
        }
        Object refused = refusedName(pp, pwd);
        if (refused != null) {
            return refused;
        }
        guest.pp = pp;
        guest.pwd = pwd;
        return PublisherServer.answer("0", "", null);
    }

    private Object cancel(PublisherServer.Request request, Account account) {
        close(account);
        return PublisherServer.answer("0", "", null);
    }

    private Object resume(PublisherServer.Request request) {
        String resumeKey = request.params.getOrDefault("resumeKey", "");
        for (Account account : accounts.values()) {
            if ("closed".equals(account.status) && !resumeKey.isEmpty() && resumeKey.equals(account.resumeKey)) {
                account.status = "active";
                account.resumeKey = "";
                return PublisherServer.answer("0", "", passport(account, false));
            }
        }
        return PublisherServer.answer("25056", "This account can't be recovered.", null);
    }

    private Object logout(PublisherServer.Request request) {
        Account account = byToken(request.params.get("token"));
        if (account != null) {
            account.token = null;
        }
        return PublisherServer.answer("0", "", null);
    }

    /** Account centre: the email bound to the account of the session token. */
    private Object info(PublisherServer.Request request, Account account) {
        JSONObject obj = new JSONObject(true);
        obj.put("email", account.email);
        return PublisherServer.answer("0", "", obj);
    }

    /** Mails a code to the email the account wants to bind; an earlier code of the account no longer counts. */
    private Object emailBindKey(PublisherServer.Request request, Account account) {
        String email = request.params.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return PublisherServer.answer("25020", "Please enter a valid email address.", null);
        }
        bindCodes.put(account.uid, new String[]{email, mail(email)});
        return PublisherServer.answer("0", "", null);
    }

    /** Binds the email when the code is the one mailed to it. */
    private Object emailBind(PublisherServer.Request request, Account account) {
        String[] sent = bindCodes.get(account.uid);
        String email = request.params.getOrDefault("email", "").trim();
        if (sent == null || !sent[0].equals(email) || !sent[1].equals(request.params.get("verifyCode"))) {
            return PublisherServer.answer("25022", "The verification code is wrong.", null);
        }
        bindCodes.remove(account.uid);
        account.email = email;
        JSONObject obj = new JSONObject(true);
        obj.put("bindEmail", email);
        return PublisherServer.answer("0", "", obj);
    }

    /** A new password for the account of the session token, given its current one; the answer is a new session. */
    private Object changePwd(PublisherServer.Request request, Account account) {
        String newPwd = request.params.getOrDefault("newPwd", "");
        if (!account.pwd.equals(request.params.getOrDefault("oldPwd", ""))) {
            return PublisherServer.answer("25003", "The current password is wrong.", null);
        }
        if (newPwd.isEmpty()) {
            return PublisherServer.answer("25000", "Please enter an account and a password.", null);
        }
        account.pwd = newPwd;
        return PublisherServer.answer("0", "", passport(account, false));
    }

    /** Find password: mails a code to the account's bound email; emailKey = key`email (the SDK shows the email). */
    private Object emailFindPwd(PublisherServer.Request request) {
        Account account = find(request.params.getOrDefault("pp", "").trim());
        if (account == null || !"active".equals(account.status)) {
            return PublisherServer.answer("25005", "This account doesn't exist.", null);
        }
        if (account.email.isEmpty()) {
            return PublisherServer.answer("25021", "No email is bound to this account.", null);
        }
        resetCodes.values().removeIf(sent -> sent[0].equals(account.uid));
        String emailKey = UUID.randomUUID().toString().replace("-", "") + "`" + account.email;
        resetCodes.put(emailKey, new String[]{account.uid, mail(account.email)});
        JSONObject obj = new JSONObject(true);
        obj.put("emailKey", emailKey);
        return PublisherServer.answer("0", "", obj);
    }

    /** Checks the mailed code of the emailKey; with pwd, also sets the new password (and ends the old sessions). */
    private Object emailResetPwd(PublisherServer.Request request) {
        String emailKey = request.params.getOrDefault("emailKey", "");
        String[] sent = resetCodes.get(emailKey);
        if (sent == null || !sent[1].equals(request.params.get("verifyCode"))) {
            return PublisherServer.answer("25022", "The verification code is wrong.", null);
        }
        String pwd = request.params.get("pwd");
        if (pwd != null) {
            Account account = accounts.get(sent[0]);
            account.pwd = pwd;
            account.token = null;
            resetCodes.remove(emailKey);
        }
        return PublisherServer.answer("0", "", null);
    }

    /** Sends a new six-digit code to the address. */
    private String mail(String email) {
        String code = String.format("%06d", random.nextInt(1000000));
        lastMailedCode = code;
        System.out.println("[account] mail to " + email + ": your verification code is " + code);
        return code;
    }

    /**
     * The router's channel login: pword is the SDK token, sign = MD5(channel + appCode + extraSign + serverVersion +
     * pport + pword + appKey). The game user is the SDK account.
     */
    private Object routerLogin(PublisherServer.Request request) {
        if (!request.path.contains("/rest/")) {
            return null;
        }
        print(request);
        String[] rest = PublisherServer.restPath(request);
        String pport = request.params.getOrDefault("pport", "");
        String pword = request.params.getOrDefault("pword", "");
        if (!PublisherServer.md5(rest[0] + rest[2] + rest[1] + pport + pword + PublisherServer.APP_KEY).equals(request.params.get("sign"))) {
            return PublisherServer.answer("1001", "sign error", null);
        }
        Account account = byToken(pword);
        if (account == null) {
            return PublisherServer.answer("1003", "login check failed", null);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("uid", account.uid);
        obj.put("passport", account.pp);
        obj.put("token", PublisherServer.md5(account.uid + account.token));
        obj.put("rzType", "");
        obj.put("ext", "");
        return PublisherServer.answer("0", "", obj);
    }

    /** A closed or destroyed account can't log in. */
    private static Object unusable(Account account) {
        if ("closed".equals(account.status)) {
            JSONObject obj = new JSONObject(true);
            obj.put("resumeKey", account.resumeKey);
            return PublisherServer.answer("25055", "This account was closed.", obj);
        }
        if ("destroyed".equals(account.status)) {
            return PublisherServer.answer("25063", "This account no longer exists.", null);
        }
        return null;
    }

    /** A new session for the account, unless it is closed or destroyed. */
    Object loggedIn(Account account, boolean first) {
        Object unusable = unusable(account);
        return unusable != null ? unusable : PublisherServer.answer("0", "", passport(account, first));
    }

    /** A fresh session token for the account, as the SDK's PassPort. */
    private JSONObject passport(Account account, boolean first) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        account.tokenTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject(true);
        obj.put("uid", account.uid);
        obj.put("pp", account.pp);
        obj.put("token", account.token);
        obj.put("isFirst", first ? "1" : "");
        obj.put("be", account.email);
        obj.put("mobile", "");
        obj.put("authType", "");
        return obj;
    }

    /** The refusal of a new account's name and password, or null. */
    private Object refusedName(String pp, String pwd) {
        if (pp.isEmpty() || pwd.isEmpty()) {
            return PublisherServer.answer("25000", "Please enter an account and a password.", null);
        }
        return find(pp) != null ? PublisherServer.answer("25001", "This account already exists.", null) : null;
    }

    /** The guest account of the device's trykey, or null. */
    private Account guest(String trykey) {
        String uid = guests.get(trykey);
        return uid == null ? null : accounts.get(uid);
    }

    private boolean validToken(Account account, String token) {
        return token != null && token.equals(account.token)
                && System.currentTimeMillis() - account.tokenTime < tokenLifetimeMillis;
    }

    Account byToken(String token) {
        for (Account account : accounts.values()) {
            if (validToken(account, token)) {
                return account;
            }
        }
        return null;
    }

    /** Answers a call signed md5([uuid] + appid + vtime + appKey + secret) as the SDK builds it; a bad sign is refused. */
    static PublisherServer.Handler signed(PublisherServer.Handler handler) {
        return request -> {
            print(request);
            Object refused = badSign(request);
            return refused != null ? refused : handler.handle(request);
        };
    }

    /** Answers a signed call for the account of its session token; without a valid one, the login has expired. */
    PublisherServer.Handler session(BiFunction<PublisherServer.Request, Account, Object> handler) {
        return signed(request -> {
            Account account = byToken(request.params.get("token"));
            return account == null ? expired() : handler.apply(request, account);
        });
    }

    static JSONObject expired() {
        return PublisherServer.answer("10001", "Your login has expired, please log in again.", null);
    }

    /** The refusal of a bad sign, or null. */
    static Object badSign(PublisherServer.Request request) {
        String uuid = request.params.getOrDefault("uuid", "");
        String appid = request.params.getOrDefault("appid", "");
        String vtime = request.params.getOrDefault("vtime", "");
        if (!SDK_APP_ID.equals(appid) || !PublisherServer.md5(uuid + appid + vtime + PublisherServer.APP_KEY + SDK_APP_SECRET).equals(request.params.get("sign"))) {
            return PublisherServer.answer("10002", "sign error", null);
        }
        return null;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void print(PublisherServer.Request request) {
        Map<String, String> shown = new java.util.TreeMap<>();
        for (String key : new String[]{"pp", "uid", "trykey", "resumeKey", "pport", "version", "channel", "email"}) {
            if (request.params.containsKey(key)) {
                shown.put(key, request.params.get(key));
            }
        }
        System.out.println("[account] " + request.method + " " + request.path + " " + shown);
    }
}
