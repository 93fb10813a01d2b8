package com.solnevia.kxyw.backend;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.solnevia.kxyw.R;
import com.sun.net.httpserver.*;

import okhttp3.HttpUrl;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.util.*;

/** Stand-in for the app's backend server: a JDK HttpServer at base_url's port, its state in memory. */
public class BackendServer {
	public String showSlotMachine = "1";
	public String prize = "100金币";
	public int openGG = 0;
	public int latestVersion = 1;
	public int users;
	public final List<String> clickLogs = new ArrayList<>();
	public final List<String> inviteIds = new ArrayList<>();
	public final Map<String, String> userInfo = new HashMap<>();
	private String signDay;
	private int signDays;
	private Integer toDouble;
	private HttpServer server;

	public static BackendServer start(Context context) throws IOException {
		BackendServer backend = new BackendServer();
		int port = Uri.parse(context.getString(R.string.base_url)).getPort();
		backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		backend.server.createContext("/", backend::handle);
		backend.server.start();
		return backend;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		HttpUrl url = HttpUrl.get("http://127.0.0.1" + exchange.getRequestURI());
		String uid = url.queryParameter("uid");
		String today = LocalDate.now().toString();
		Map<String, Object> answer = new HashMap<>();
		switch (url.encodedPath()) {
			case "/login":
				answer.put("user_id", uid.isEmpty() ? String.valueOf(++users) : uid);
				answer.put("open_gg", openGG);
				break;
			case "/click":
				clickLogs.add(uid + " " + url.queryParameter("type") + " " + url.queryParameter("sub"));
				break;
			case "/invite":
				inviteIds.add(url.queryParameter("invite_id"));
				break;
			case "/user":
				for (String name : url.queryParameterNames()) {
					userInfo.put(name, url.queryParameter(name));
				}
				answer.putAll(userInfo);
				answer.put("signed", today.equals(signDay));
				break;
			case "/popup":
				answer.put("show_slot_machine", showSlotMachine);
				answer.put("popup_prize", new Object[]{Collections.singletonMap("name", prize)});
				break;
			case "/sign":
				// once a day: 10 points for each day signed so far
				answer.put("awardPoint", today.equals(signDay) ? null : (toDouble = 10 * ++signDays));
				signDay = today;
				break;
			case "/sign/double":
				answer.put("award_point", toDouble);
				toDouble = null;
				break;
			case "/version":
				answer.put("version_code", latestVersion);
				answer.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/kxyw.apk");
		}
		byte[] body = new Gson().toJson(answer).getBytes("UTF-8");
		exchange.sendResponseHeaders(answer.containsValue(null) ? 409 : 200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
