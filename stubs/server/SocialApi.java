// Stand-in for the publisher's third-party sign-in and Naver bind servers: Google, Facebook and Naver login
// (googlelogin.do, facebooklogin.do, naverlogin.do), Naver bind, its status and unbind (bindnaver.do, naverBStatus.do,
// unbind.do). Google's, Facebook's and Naver's servers can't be asked here: the token a sign-in stand-in gives back
// stands for its account. A third-party account maps to one SDK account of AccountApi's store: its first login
// registers one (isFirst), later ones log into it. A Naver account binds one game role (the SDK account on one game
// server) and a role one Naver account. Calls are signed and printed as AccountApi's.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SocialApi {

    private final AccountApi accounts;
    /** "<kind>:<third-party token>" → its SDK account. */
    private final Map<String, AccountApi.Account> linked = new ConcurrentHashMap<>();
    /** Naver token → the role it is bound to ("<uid>/<sid>"). */
    private final Map<String, String> naverRoles = new ConcurrentHashMap<>();

    private SocialApi(AccountApi accounts) {
        this.accounts = accounts;
    }

    static void install(PublisherServer server) {
        SocialApi api = new SocialApi(AccountApi.accounts());
        server.route("/gf/pp/sdk/googlelogin.do", AccountApi.signed(request -> api.login(request, "gg", "id_token")));
        server.route("/gf/pp/sdk/facebooklogin.do", AccountApi.signed(request -> api.login(request, "fb", "accessToken")));
        server.route("/gf/pp/sdk/naverlogin.do", AccountApi.signed(request -> api.login(request, "nv", "access_token")));
        server.route("/gf/pp/sdk/bindnaver.do", api.accounts.session(api::bindNaver));
        server.route("/gf/pp/sdk/naverBStatus.do", api.accounts.session(api::naverStatus));
        server.route("/gf/pp/sdk/unbind.do", api.accounts.session(api::unbind));
    }

    /** The third-party account's SDK account (pp "<uid>@<kind>"), registered on its first login. */
    private Object login(PublisherServer.Request request, String kind, String tokenName) {
        String token = request.params.getOrDefault(tokenName, "");
        if (token.isEmpty()) {
            return PublisherServer.answer("25052", "The sign-in could not be verified.", null);
        }
        boolean first = false;
        AccountApi.Account account;
        synchronized (linked) {
            account = linked.get(kind + ":" + token);
            if (account == null) {
                account = accounts.register("", UUID.randomUUID().toString());
                account.pp = account.uid + "@" + kind;
                linked.put(kind + ":" + token, account);
                first = true;
            }
        }
        return accounts.loggedIn(account, first);
    }

    /** Binds the Naver account to the session's role on the game server sid. */
    private Object bindNaver(PublisherServer.Request request, AccountApi.Account account) {
        String naver = request.params.getOrDefault("access_token", "");
        String sid = request.params.getOrDefault("sid", "");
        if (naver.isEmpty() || sid.isEmpty()) {
            return PublisherServer.answer("25052", "Enter the game before binding Naver.", null);
        }
        String role = account.uid + "/" + sid;
        synchronized (naverRoles) {
            if (naverRoles.containsValue(role)) {
                return PublisherServer.answer("25053", "This character is already bound to Naver.", null);
            }
            if (naverRoles.containsKey(naver)) {
                return PublisherServer.answer("25024", "This Naver account is bound to another character.", null);
            }
            naverRoles.put(naver, role);
        }
        return PublisherServer.answer("0", "", null);
    }

    /** status "1" when a Naver account is bound to one of the session account's roles, else "0". */
    private Object naverStatus(PublisherServer.Request request, AccountApi.Account account) {
        boolean bound = false;
        for (String role : naverRoles.values()) {
            bound |= role.startsWith(account.uid + "/");
        }
        JSONObject obj = new JSONObject(true);
        obj.put("status", bound ? "1" : "0");
        return PublisherServer.answer("0", "", obj);
    }

    /** Frees the session's role on the game server sid from its Naver account (otype "nv"). */
    private Object unbind(PublisherServer.Request request, AccountApi.Account account) {
        if (!"nv".equals(request.params.get("otype"))
                || !naverRoles.values().remove(account.uid + "/" + request.params.getOrDefault("sid", ""))) {
            return PublisherServer.answer("25052", "This character is not bound to Naver.", null);
        }
        return PublisherServer.answer("0", "", null);
    }
}
