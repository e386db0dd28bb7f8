/*
 * Builds and holds the app's networking objects in static fields. These are a Retrofit ServerAPI
 * over an OkHttp client that logs, watches for 401 responses and adds bearer auth with on-demand
 * token refresh, a separate Basic-auth Retrofit used only for the refresh call, a socket manager,
 * and a Picasso image loader with its own disk cache. init must run first, because the auth
 * interceptor and getServerAPI read the Application and client builder it stores.
 * rebuildServerAPIWithUrl records a new base URL, saves it in preferences for the chat socket and
 * clears the cached Retrofit instances, so the next getServerAPI builds against that address.
 */
package com.belredex.allysian;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.belredex.allysian.data.api.RxErrorHandlingCallAdapterFactory;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.database.auth.Auth;
import com.belredex.allysian.event_bus.socket.SocketManager;
import com.belredex.allysian.services.TokenRefreshManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public final class Dependencies {

  /**
   * Timeout in seconds, applied to connect, read and write on the API, refresh and Picasso
   * clients.
   */
  private final static int TIMEOUT_MAXIMUM = 60;
  // disk cache number - 50 MB
  private final static int DISK_CACHE_SIZE = 50 * 1024 * 1024;
  public static Queue<Request> requestQueue = new LinkedBlockingQueue<Request>();
  /**
   * Last base URL resolved by getAdapter, provideRestApi or rebuildServerAPIWithUrl; null until
   * one of them runs. The auth interceptor reads it through getBaseUrl to build the refresh
   * client.
   */
  private static String sBaseUrl;
  private  static List<Interceptor.Chain> chains = new ArrayList<>();
  private static ServerAPI serverAPI;
  private static SocketManager socketManager;
  /**
   * Kept as a builder, not a built client: getAdapter calls build() whenever it creates a
   * Retrofit, and each built client gets the same interceptors and cache.
   */
  private static OkHttpClient.Builder okHttpClient;
  private static Application application;
  private static Retrofit retrofitRefresh = null;
  private static boolean picassoConfigured = false;


  /**
   * The Application is stored before the client is built because the auth interceptor reads it on
   * every request. The null base URL passed down makes getAdapter fall back to the ProductFactory
   * server address.
   */
  public static void init(Application skylabApplication) {
    application = skylabApplication;
    okHttpClient = provideOkHttpClientDefault(skylabApplication);
    serverAPI = provideRestApi(okHttpClient, skylabApplication);
    socketManager = new SocketManager(skylabApplication);
  }

  public static void configAWS(Context context) {
    // Picasso accepts a singleton only once, so a repeated call returns at once. If another
    // singleton was set first, the IllegalStateException is logged and this instance shut down.
    if (picassoConfigured) {
      return;
    }
    Picasso picasso = providePicasso(context);
    try {
      Picasso.setSingletonInstance(picasso);
      picassoConfigured = true;
    } catch (IllegalStateException e) {
      picasso.shutdown();
      Timber.e("Picasso instance was already set");
    }
  }

  /**
   * Rebuilds only after rebuildServerAPIWithUrl has cleared serverAPI, using the sBaseUrl stored
   * there; otherwise returns the instance made in init.
   */
  public static ServerAPI getServerAPI() {
    if (serverAPI == null) {
      serverAPI = getAdapter(okHttpClient, application, sBaseUrl);
    }
    return serverAPI;
  }

  /**
   * The URL is stored before the caches are cleared, so the next getServerAPI and refresh use it.
   * Both retrofit and retrofitRefresh are cleared because each keeps the base URL it was built
   * with.
   */
  public static void rebuildServerAPIWithUrl(Application application, String baseUrl) {
    sBaseUrl = baseUrl;
    keepChatUrl(application, baseUrl);
    serverAPI = null;
    retrofit = null;
    retrofitRefresh = null;
  }

  /**
   * The chat socket is served by the same server as the ServerAPI (its chat_rooms): SocketManager reads
   * the address it connects to under PRE_CHAT_URL.
   */
  private static void keepChatUrl(Context context, String url) {
    // A null context or an empty URL writes nothing, so any chat address saved earlier stays in
    // place.
    if (context != null && !TextUtils.isEmpty(url)) {
      context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE).edit().putString("PRE_CHAT_URL", url).apply();
    }
  }

  public static SocketManager getSocketManager() {
    return socketManager;
  }

  private static ServerAPI provideRestApi(OkHttpClient.Builder okHttpClient, Application skylabApplication) {
    return getAdapter(okHttpClient, skylabApplication, null);
  }

  private static ServerAPI provideRestApi(OkHttpClient okHttpClient, Application skylabApplication,String baseUrl) {

    Timber.e("------------------------------ >>>>>>>> " + baseUrl);

    String url = baseUrl;
    // A null or empty baseUrl falls back to the product's configured server address.
    if(TextUtils.isEmpty(baseUrl)){
      url  = ProductFactory.getInstance(skylabApplication.getApplicationContext()).getServerAddress();
    }
    sBaseUrl = url;


    Gson gson = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .setLenient()
            .create();
    Retrofit restAdapter = new Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    return restAdapter.create(ServerAPI.class);
  }

  public static Retrofit getAdapterRefresh(String baseUrl) {
    // The refresh Retrofit is built once per base URL: later calls return it regardless of the
    // baseUrl passed, until rebuildServerAPIWithUrl clears it.
    if (retrofitRefresh == null) {
      OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

      Dispatcher dispatcher = new Dispatcher();
      dispatcher.setMaxRequests(1);

      okHttpClient.connectTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
              .readTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
              .writeTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS);

      Gson gson = new GsonBuilder()
              .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
              .setLenient()
              .create();

      // Every refresh request carries Basic auth built from the client id and secret. NO_WRAP
      // keeps line breaks out of the encoded value, so "id:secret" becomes one header line, "Basic
      // " followed by its Base64 form.
      okHttpClient.addInterceptor(chain -> {
        String credentials = Constants.kClientId + ":" + Constants.kClientSecret;
        String authString = "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
        Request request = chain.request();
        Request authorisedRequest = request.newBuilder()
                .addHeader("Authorization", authString)
                .build();
        return chain.proceed(authorisedRequest);
      });

      retrofitRefresh = new Retrofit.Builder()
              .baseUrl(baseUrl)
              .client(okHttpClient.build())
              .addConverterFactory(GsonConverterFactory.create(gson))
              .build();
    }

    return retrofitRefresh;
  }

  private static Retrofit retrofit = null;
  /**
   * Resolves the URL as provideRestApi does and also saves it as the chat address on every call,
   * even when an existing Retrofit is reused.
   */
  public static ServerAPI getAdapter(OkHttpClient.Builder okHttpClient, Application skylabApplication,String baseUrl) {

    Timber.e("------------------------------ >>>>>>>> " + baseUrl);

    String url = baseUrl;
    if(TextUtils.isEmpty(baseUrl)){
      url  = ProductFactory.getInstance(skylabApplication.getApplicationContext()).getServerAddress();
    }
    sBaseUrl = url;
    keepChatUrl(skylabApplication, url);

    // Only the first call after a start or a rebuildServerAPIWithUrl builds the Retrofit instance;
    // later calls reuse it with its base URL and client.
    if (retrofit == null) {

      Gson gson = new GsonBuilder()
              .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
              .setLenient()
              .create();
      retrofit = new Retrofit.Builder()
              .baseUrl(url)
              .client(okHttpClient.build())
              .addConverterFactory(GsonConverterFactory.create(gson))
              .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
              .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
              .build();
    }
    // Each call returns a new ServerAPI proxy from the shared Retrofit.
    return retrofit.create(ServerAPI.class);
  }

  private static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor(message -> Timber.d(message));
    // Bodies and headers are logged only in dev mode; at NONE the interceptor passes traffic
    // through without logging.
    if (BuildConfig.IS_DEV_MODE)
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    else loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    return loggingInterceptor;
  }

  private static OkHttpClient.Builder provideOkHttpClientDefault(Application skylabApplication) {
    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

    okHttpClient.connectTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS);
    // Application interceptors run in the order added. Logging comes before the auth interceptor,
    // so it logs each request before the Authorization and X-Tenant headers are added.
    okHttpClient.interceptors().add(provideHttpLoggingInterceptor());

    /** Intercepter for server response
     */
    okHttpClient.interceptors().add(intercepterResponse());

    okHttpClient.interceptors().add(chain -> {
      Request original = chain.request();
      Request request;

      // One request at a time reads, refreshes and replaces the shared Auth.
      synchronized (Dependencies.class) {
      // With no stored Auth or no refresh token, the request goes on as is, with no auth headers.
      if (Auth.get() == null || TextUtils.isEmpty(Auth.get().refresh_token)) {
        request = original.newBuilder().build();
      }
      else {
        // Refresh the token when it is about to expire (or was never stamped)
        if ((TokenRefreshManager.
                getInstance(application.getApplicationContext()).getExpiredTime() != 0
                &&
                TokenRefreshManager.
                        getInstance(application.getApplicationContext()).getTokenUpdateTime() == 0)
                ||
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - TokenRefreshManager.
                        getInstance(application.getApplicationContext()).getTokenUpdateTime())
                        > TokenRefreshManager.
                        getInstance(application.getApplicationContext()).getExpiredTime() - 120) {

          // Refresh happens when the expiry is known but no update time was ever stamped, or when
          // fewer than 120 seconds of validity remain. For example, with an expiry of 3600 and an
          // update stamped 3500 seconds ago, 3500 > 3480, so the token is refreshed.
          String tenantName = ProductFactory.getInstance(SkylabApplication.getInstance().getApplicationContext()).getTenantName();
          // The refresh goes through the separate refresh Retrofit, so it does not pass through
          // this interceptor. It runs synchronously while the lock is held, so other requests wait
          // for its result.
          Call<Auth> call = getAdapterRefresh(Dependencies.getBaseUrl()).create(ServerAPI.class).refreshToken("refresh_token", Auth.get().refresh_token, tenantName);

          try {
            // Any exception, such as a network failure, is only logged, and the request continues
            // with whatever token is stored.
            retrofit2.Response<Auth> response = call.execute();
            Auth body = (Auth) response.body();

            // A null body leaves the old Auth and update time untouched, so the next request tries
            // the refresh again.
            if (body != null) {
              Timber.e("<--------------> NEW TOKEN <-------------->");
              // The old record is deleted and the update time stamped before the new Auth is
              // saved, so the next expiry check counts from this refresh.
              Auth.get().delete();
              TokenRefreshManager.getInstance(skylabApplication.getApplicationContext()).setTokenUpdateTime();
              ((Auth) body).save();
            }
          }
          catch (Exception e) {
            Timber.d("onResponse: %s", e.toString());
          }
        }
        // Auth is read again here because the refresh above may have replaced it.
        if(Auth.get() == null || TextUtils.isEmpty(Auth.get().access_token)){
          request = original.newBuilder().build();
        }else {
          Timber.d("Adding bearer token");
          request = original.newBuilder()
                  .addHeader("Accept", "*/*")
                  .addHeader("Authorization", String.format("Bearer %s", Auth.get().access_token))
                  .addHeader("X-Tenant", ProductFactory.getInstance(skylabApplication.getApplicationContext()).getTenantName())
                  .build();
        }
      }
      }
      // The request proceeds outside the lock, so only the token check and refresh are serialized,
      // not the network call itself.
      return chain.proceed(request);
    });


    // provideCache returns null if the cache cannot be created, and the client then runs without a
    // response cache.
    okHttpClient.cache(provideCache(skylabApplication));
    return okHttpClient;
  }

  private static Interceptor intercepterResponse() {
    return chain -> {
      Request request = chain.request();
      Response originalResponse = chain.proceed(request);
      // A 401 is only logged; the response is returned to the caller unchanged.
      if (originalResponse.code() == 401) {
        Timber.tag("Dependencies").e("Would've logged out. Remaining Skylab API call remains. %s", request.url());
      }
      return originalResponse;
    };
  }

  /**
   * Cache Provision
   */
  private static Cache provideCache(Application skylabApplication) {
    // 10 MB in "http-cache", a different directory from the "http" cache used for Picasso images.
    Cache cache = null;
    try {
      cache = new Cache(new File(new ContextWrapper(skylabApplication).getCacheDir(), "http-cache"),
              10 * 1024 * 1024); // 10 MB
    } catch (Exception e) {
      Timber.e(e, "Could not create Cache!");
    }
    return cache;
  }

  private static OkHttpClient provideOkHttpClientPicasso(final Context app) {
    File cacheDir = new File(new ContextWrapper(app).getCacheDir(), "http");
    // DISK_CACHE_SIZE, 50 MB, used for images only.
    Cache cache = new Cache(cacheDir, DISK_CACHE_SIZE);
    return new OkHttpClient.Builder().connectTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_MAXIMUM, TimeUnit.SECONDS)
            .cache(cache).build();
  }

  private static Picasso providePicasso(final Context context) {
    // We need a separate OkHttpClient to not share the same disk cache the app uses for all
    // API requests.
    OkHttpClient picassoClient = provideOkHttpClientPicasso(context);
    // Failed loads are only logged with their URI. Debug indicators are off, so images show no
    // source markers.
    return new Picasso.Builder(context)
            .downloader(new OkHttp3Downloader(picassoClient))
            .listener((picasso, uri, e) -> Timber.e("Failed to load image: %s", uri))
            .indicatorsEnabled(false)
            .build();
  }

  /**
   * Null until a Retrofit has been built or rebuildServerAPIWithUrl has run.
   */
  public static String getBaseUrl(){
    return sBaseUrl;
  }
}
