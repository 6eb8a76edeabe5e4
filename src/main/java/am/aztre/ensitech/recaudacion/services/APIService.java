package am.aztre.ensitech.recaudacion.services;

import am.aztre.ensitech.recaudacion.SonoraApplication;
import am.aztre.ensitech.recaudacion.helpers.CurrentUserHelper;
import am.aztre.ensitech.recaudacion.utils.ConnectivityReceiver;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the four Retrofit clients: private (API_BASE_URL, sends the signed-in user's API key),
 * public (API_OPEN_URL), webapi (WEBAPI_URL) and CMS (CMSWEBAPI_URL). Each is built on first use.
 *
 * When the system property "recaudacion.server" names a server (e.g. http://127.0.0.1:8123),
 * every request is sent there instead, keeping its path and query; redirect does the same for a
 * plain URL string.
 */
public class APIService {

    /**
     * System property naming the server that replaces the scheme, host and port of every request.
     */
    public static final String SERVER_PROPERTY = "recaudacion.server";

    /**
     * Header that carries the signed-in user's API key on the private client.
     */
    public static final String API_KEY_HEADER = "ApiKey";

    private static APIService instance;

    private Retrofit privateRetrofit;
    private Retrofit publicRetrofit;
    private Retrofit webapiRetrofit;
    private Retrofit cmsWebapiRetrofit;

    /**
     * Thrown by the clients before sending when the device reports no connection, so callers can
     * tell it apart from other failures.
     */
    public static class NoConnectionException extends IOException {
        public NoConnectionException() {
            super("Sin conexión a internet.");
        }
    }

    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /**
     * The key is read on every request, so login and logout take effect without rebuilding.
     */
    public synchronized Retrofit getPrivateRetrofit() {
        if (privateRetrofit == null) {
            Interceptor apiKey = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String key = CurrentUserHelper.getCurrentUser().getApiKey();
                    if (key != null && !key.equals("")) {
                        request = request.newBuilder().header(API_KEY_HEADER, key).build();
                    }
                    return chain.proceed(request);
                }
            };
            privateRetrofit = buildRetrofit(SonoraApplication.API_BASE_URL, apiKey);
        }
        return privateRetrofit;
    }

    public synchronized Retrofit getPublicRetrofit() {
        if (publicRetrofit == null) {
            publicRetrofit = buildRetrofit(SonoraApplication.API_OPEN_URL, null);
        }
        return publicRetrofit;
    }

    public synchronized Retrofit getWebapiRetrofit() {
        if (webapiRetrofit == null) {
            webapiRetrofit = buildRetrofit(SonoraApplication.WEBAPI_URL, null);
        }
        return webapiRetrofit;
    }

    public synchronized Retrofit getCMSWebapiRetrofit() {
        if (cmsWebapiRetrofit == null) {
            cmsWebapiRetrofit = buildRetrofit(SonoraApplication.CMSWEBAPI_URL, null);
        }
        return cmsWebapiRetrofit;
    }

    private static Retrofit buildRetrofit(String baseUrl, Interceptor extra) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(connectivityInterceptor());
        if (extra != null) {
            client.addInterceptor(extra);
        }
        client.addInterceptor(redirectInterceptor());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .callbackExecutor(mainThreadExecutor())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Callbacks run on the main thread, as Retrofit does by itself on a device; set here so it
     * holds on any VM.
     */
    private static Executor mainThreadExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    private static Interceptor connectivityInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!ConnectivityReceiver.isConnected()) {
                    throw new NoConnectionException();
                }
                return chain.proceed(chain.request());
            }
        };
    }

    /**
     * Sends each request to the "recaudacion.server" server when it is set; add it to any other
     * OkHttp client the app builds.
     */
    public static Interceptor redirectInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = redirect(request.url());
                if (url != request.url()) {
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            }
        };
    }

    /**
     * Returns url with scheme, host and port replaced by the "recaudacion.server" server, path and
     * query kept; url itself when the property is unset or url is not an http(s) URL (e.g.
     * "about:blank", "javascript:").
     */
    public static String redirect(String url) {
        if (url == null) {
            return null;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        HttpUrl redirected = redirect(parsed);
        return redirected == parsed ? url : redirected.toString();
    }

    private static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().equals("")) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server.trim());
        if (target == null) {
            return url;
        }
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }
}
