/*
 * Talks to a key server over HTTP with JSON bodies. createKey and fetchKey build requests and
 * interpret status codes. requestWithRetry adds the current pass header and handles 429 and 503
 * replies, requestWithFallback repeats a failed request once, and sendRequest performs a single
 * exchange. A 429 can lead to solving a server challenge for a pass token, which lives in static
 * fields shared by all instances and guarded by LOCK. The class also provides kind-tagged
 * singletons implementing layout, scaling and window-bounds interfaces, where getVisibleBounds and
 * toString branch on the kind byte.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class PassApiClient implements Sized, LogConfig, Cancellable, CoroutineContextKey, Scaled, Densityful, Directional, Measurable, Displayed, Inset {
  /**
   * Each pair runs from -1 to 1 with 0 centred; the first value is horizontal (start to end) and
   * the second vertical (top to bottom).
   */
  public static final Alignment ALIGN_TOP_START = new Alignment(-1.0f, -1.0f);

  public static final Alignment ALIGN_TOP_CENTER = new Alignment(0.0f, -1.0f);

  public static final Alignment ALIGN_TOP_END = new Alignment(1.0f, -1.0f);

  public static final Alignment ALIGN_CENTER_START = new Alignment(-1.0f, 0.0f);

  public static final Alignment ALIGN_CENTER = new Alignment(0.0f, 0.0f);

  public static final Alignment ALIGN_CENTER_END = new Alignment(1.0f, 0.0f);

  public static final Alignment ALIGN_BOTTOM_START = new Alignment(-1.0f, 1.0f);

  public static final Alignment ALIGN_BOTTOM_CENTER = new Alignment(0.0f, 1.0f);

  public static final Alignment ALIGN_BOTTOM_END = new Alignment(1.0f, 1.0f);

  public static final HorizontalBias HORIZONTAL_START = new HorizontalBias(-1.0f);

  public static final HorizontalBias HORIZONTAL_CENTER = new HorizontalBias(0.0f);

  public static final VerticalBias VERTICAL_TOP = new VerticalBias(-1.0f);

  public static final VerticalBias VERTICAL_CENTER = new VerticalBias(0.0f);

  public static final VerticalBias VERTICAL_BOTTOM = new VerticalBias(1.0f);

  /**
   * Kind-tagged instances: the kind byte picks the branch in getVisibleBounds (3, 4, or the
   * default) and in toString (29).
   */
  public static final PassApiClient KIND_1 = new PassApiClient((byte) 1);

  public static final PassApiClient KIND_2 = new PassApiClient((byte) 2);

  public static final PassApiClient KIND_3 = new PassApiClient((byte) 3);

  public static final PassApiClient KIND_4 = new PassApiClient((byte) 4);

  public static final PassApiClient KIND_5 = new PassApiClient((byte) 5);

  public static final ByteKind CHECKS_6 = new ByteKind((byte) 6);

  public static final PassApiClient KIND_7 = new PassApiClient((byte) 7);

  public static final PassApiClient KIND_8 = new PassApiClient((byte) 8);

  public static final Provider PROVIDER_24 = new Provider((byte) 24);

  public static final ByteKind BYTE_KIND_27 = new ByteKind((byte) 27);

  public static final ByteKind BYTE_KIND_28 = new ByteKind((byte) 28);

  public static final ByteKind BYTE_KIND_29 = new ByteKind((byte) 29);

  public static final ZeroKind ZERO_KIND_0 = new ZeroKind((byte) 0);

  public static final ImeFunction IME_FUNCTION_16 = new ImeFunction((byte) 16);

  public static final IntKind INT_KIND_0 = new IntKind(0);

  public static final IntKind INT_KIND_1 = new IntKind(1);

  public static final IntKind INT_KIND_2 = new IntKind(2);

  public static final PassApiClient KIND_10 = new PassApiClient((byte) 10);

  public static final PassApiClient KIND_11 = new PassApiClient((byte) 11);

  public static final PassApiClient KIND_12 = new PassApiClient((byte) 12);

  public static final PassApiClient KIND_13 = new PassApiClient((byte) 13);

  public static final PassApiClient KIND_14 = new PassApiClient((byte) 14);

  public static final PassApiClient KIND_15 = new PassApiClient((byte) 15);

  public static final PassApiClient KIND_16 = new PassApiClient((byte) 16);

  public static final LayoutDirection DEFAULT_DIRECTION = LayoutDirection.Ltr;

  public static final ScaleFactor UNIT_SCALE = new ScaleFactor(1.0f, 1.0f);

  public static final PassApiClient KIND_17 = new PassApiClient((byte) 17);

  public static final PassApiClient KIND_18 = new PassApiClient((byte) 18);

  /**
   * Every coordinate is NaN, so any numeric comparison against this value is false.
   */
  public static final unnamed.Point UNSET_CURVE = new unnamed.Point(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

  public static final PassApiClient KIND_20 = new PassApiClient((byte) 20);

  public static final PassApiClient KIND_21 = new PassApiClient((byte) 21);

  public static final PassApiClient KIND_22 = new PassApiClient((byte) 22);

  public static final PassApiClient KIND_23 = new PassApiClient((byte) 23);

  /**
   * Pass token from the last successful challenge, shared by all instances; currentHeaders reads
   * it without LOCK, and volatile makes the latest write visible to it.
   */
  public static volatile String passToken;

  /**
   * Expiry of passToken in milliseconds on the SystemClock.elapsedRealtime clock, which keeps
   * counting through wall-clock changes.
   */
  public static volatile long passExpiresAt;

  /**
   * elapsedRealtime of the last challenge attempt, 0 before any; it is read and written only while
   * holding LOCK.
   */
  public static long lastChallengeTime;

  /**
   * Guards lastChallengeTime and keeps the paired writes of passToken and passExpiresAt together.
   */
  public static final Object LOCK = new Object();

  public static final PassApiClient KIND_25 = new PassApiClient((byte) 25);

  public static final PassApiClient KIND_26 = new PassApiClient((byte) 26);

  public static final PassApiClient KIND_27 = new PassApiClient((byte) 27);

  public static final PassApiClient KIND_28 = new PassApiClient((byte) 28);

  public static final PassApiClient KIND_29 = new PassApiClient((byte) 29);

  public PassApiClient(byte kind) {
    this.kind = kind;
  }

  /**
   * Only getVisibleBounds and toString read this; every other method behaves the same for all
   * kinds.
   */
  public final byte kind;

  // Adds the pass token while it has not yet expired.
  public static Map currentHeaders() {
    // ModelRepositoryImpl.INSTANCE serves as the map with no token; a live token replaces it with
    // a single-entry X-Cachet-Pass map.
    Map map = ModelRepositoryImpl.INSTANCE;
    String token = PassApiClient.passToken;
    // Example: with passExpiresAt 60000 and elapsedRealtime 59999 the token is still sent; at
    // 60000 it is dropped.
    if (token != null && SystemClock.elapsedRealtime() < PassApiClient.passExpiresAt) {
      map = Collections.singletonMap("X-Cachet-Pass", token);
    }
    return map;
  }

  @Override
  public boolean matches(Object oldValue, Object newValue) {
    return false;
  }

  @Override
  public ScaleFactor getScale() {
    // Every kind reports a 1:1 scale.
    return PassApiClient.UNIT_SCALE;
  }

  @Override
  public void reset() {
  }

  @Override
  public void cancel() {
  }

  @Override
  public long getPackedSize() {
    return 9205357640488583168L;
  }

  @Override
  public int getPriority() {
    return 1;
  }

  @Override
  public Rect getVisibleBounds(Activity activity) {
    // Kind 3 starts from the display rect size, kind 4 from the hidden window configuration's app
    // bounds, and any other kind uses the full window bounds with kind 4 as fallback; each path
    // returns a newly built Rect.
    switch (kind) {
      case 3 -> {
        Rect rect = new Rect();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        // getRectSize gives the application area, which can leave out system decorations, while
        // getRealSize below gives the whole panel.
        defaultDisplay.getRectSize(rect);
        if (!activity.isInMultiWindowMode()) {
          // Extends the bounds over the navigation bar when it lies along the bottom or right edge.
          Point point = new Point();
          defaultDisplay.getRealSize(point);
          Resources resources = activity.getResources();
          int navigationBarHeight = 0;
          int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
          // getIdentifier returns 0 when the resource does not exist, so the bar height then stays
          // 0.
          if (identifier > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(identifier);
          }
          // Example: bottom 2280, bar 120 and real height 2400 give a bottom of 2400; otherwise
          // the same test is tried on the right edge for a side bar.
          int extendedBottom = rect.bottom + navigationBarHeight;
          if (extendedBottom == point.y) {
            rect.bottom = extendedBottom;
          } else {
            int extendedRight = rect.right + navigationBarHeight;
            if (extendedRight == point.x) {
              rect.right = extendedRight;
            }
          }
        }
        return rect;
      }
      case 4 -> {
        Rect rect = new Rect();
        Configuration configuration = activity.getResources().getConfiguration();
        // Reads the hidden window configuration bounds through reflection.
        try {
          Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
          windowConfigurationField.setAccessible(true);
          Object windowConfiguration = windowConfigurationField.get(configuration);
          // In multi-window mode the window's own bounds are used; otherwise its app bounds are
          // used.
          if (activity.isInMultiWindowMode()) {
            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
            rect.set((Rect) bounds);
          } else {
            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds").invoke(windowConfiguration);
            rect.set((Rect) bounds);
          }
        } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException
            | InvocationTargetException e) {
          // On any reflection failure the display rect size stands in, and the navigation-bar and
          // cutout adjustments below still run.
          Log.w(LogTag.TAG, e);
          activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
        }
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        if (!activity.isInMultiWindowMode()) {
          Resources resources = activity.getResources();
          int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
          int navigationBarHeight;
          if (identifier > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(identifier);
          } else {
            navigationBarHeight = 0;
          }
          int extendedBottom = rect.bottom + navigationBarHeight;
          if (extendedBottom == point.y) {
            rect.bottom = extendedBottom;
          } else {
            int extendedRight = rect.right + navigationBarHeight;
            if (extendedRight == point.x) {
              rect.right = extendedRight;
            } else if (rect.left == navigationBarHeight) {
              rect.left = 0;
            }
          }
        }
        // Runs only outside multi-window mode and only while the bounds are still smaller than the
        // real display in width or height.
        if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
          // Widens the bounds over the display cutout insets.
          DisplayCutout cutout = null;
          // DisplayInfo and Display.getDisplayInfo are hidden APIs, so reflection fills a fresh
          // DisplayInfo and reads its displayCutout field; on failure cutout stays null and the
          // rect is returned as it is.
          try {
            Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
            constructor.setAccessible(true);
            Object displayInfo = constructor.newInstance();
            Method getDisplayInfo = defaultDisplay.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
            getDisplayInfo.setAccessible(true);
            getDisplayInfo.invoke(defaultDisplay, displayInfo);
            Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
            cutoutField.setAccessible(true);
            Object cutoutValue = cutoutField.get(displayInfo);
            if (cutoutValue instanceof DisplayCutout) {
              cutout = (DisplayCutout) cutoutValue;
            }
          } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException
              | IllegalAccessException | InvocationTargetException | InstantiationException e) {
            Log.w(LogTag.TAG, e);
          }
          if (cutout != null) {
            // Each edge widens only when its gap exactly equals the matching safe inset. Example:
            // real width 1080, right 1000 and right inset 80 give right 1080.
            if (rect.left == cutout.getSafeInsetLeft()) {
              rect.left = 0;
            }
            if (point.x - rect.right == cutout.getSafeInsetRight()) {
              int right = rect.right;
              rect.right = cutout.getSafeInsetRight() + right;
            }
            if (rect.top == cutout.getSafeInsetTop()) {
              rect.top = 0;
            }
            if (point.y - rect.bottom == cutout.getSafeInsetBottom()) {
              int bottom = rect.bottom;
              rect.bottom = cutout.getSafeInsetBottom() + bottom;
            }
          }
        }
        return rect;
      }
      default -> {
        Configuration configuration = activity.getResources().getConfiguration();
        Rect rect;
        try {
          Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
          windowConfigurationField.setAccessible(true);
          Object windowConfiguration = windowConfigurationField.get(configuration);
          Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
          // The returned bounds are copied into a new Rect rather than returned directly.
          rect = new Rect((Rect) bounds);
        } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException
            | InvocationTargetException e) {
          Log.w(LogTag.TAG, e);
          // Falls back to the kind-4 computation, which in turn falls back to the display rect
          // size.
          rect = KIND_4.getVisibleBounds(activity);
        }
        return rect;
      }
    }
  }

  @Override
  public float getDensity(Context context) {
    return context.getResources().getDisplayMetrics().density;
  }

  @Override
  public LayoutDirection getLayoutDirection() {
    return PassApiClient.DEFAULT_DIRECTION;
  }

  /**
   * Performs one HTTP exchange and returns the status code paired with the parsed JSON body. The
   * base URL comes from the cachet.keyServer system property with trailing '/' characters trimmed,
   * and path is appended to it.
   */
  public FieldKey sendRequest(String method, String path, String body,
      Map headers) throws IOException {
    URLConnection urlConnection = new URL(TextUtil.concat(StringOps.trimEnd(System.getProperty("cachet.keyServer", "https://www.api.example"), '/'), path)).openConnection();
    HttpURLConnection connection = (HttpURLConnection) urlConnection;
    try {
      connection.setRequestMethod(method);
      // Connect and read each time out after 8 seconds, so a stalled server surfaces as an
      // IOException.
      connection.setConnectTimeout(8000);
      connection.setReadTimeout(8000);
      connection.setUseCaches(false);
      for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
        connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
      }
      // Only a non-null body turns on output and sets the JSON content type; GET calls pass null.
      if (body != null) {
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        OutputStream outputStream = connection.getOutputStream();
        // A write failure closes the stream with the error attached before rethrowing it; a
        // successful write closes it normally.
        try {
          outputStream.write(body.getBytes(Charsets.DEFAULT));
        } catch (Throwable t) {
          CloseableUtils.closeFinally(outputStream, t);
          throw t;
        }
        outputStream.close();
      }
      int responseCode = connection.getResponseCode();
      // Status 400 and above reads the error stream, so error replies still yield their JSON body;
      // a null stream leaves the text null.
      InputStream inputStream = responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
      String responseText = null;
      if (inputStream != null) {
        InputStreamReader streamReader = new InputStreamReader(inputStream, Charsets.DEFAULT);
        BufferedReader bufferedReader = new BufferedReader(streamReader, 8192);
        try {
          responseText = ReaderUtil.readText(bufferedReader);
        } catch (Throwable t) {
          CloseableUtils.closeFinally(bufferedReader, t);
          throw t;
        }
        bufferedReader.close();
      }
      JSONObject json;
      try {
        // An empty or non-JSON body becomes an IOException that carries the status code.
        json = new JSONObject(responseText == null ? "" : responseText);
      } catch (Exception e) {
        throw new IOException("unexpected response (HTTP " + responseCode + ")");
      }
      return new FieldKey(responseCode, json);
    } finally {
      // The connection is released on every path, failures included.
      connection.disconnect();
    }
  }

  /**
   * Asks the server for a new key with the given ttl and maxReads; any status but 201 fails, and
   * the id and key come back as URL-safe unpadded Base64.
   */
  public EncryptedPayload createKey(int ttl, int maxReads) throws IOException, JSONException {
    FieldKey fieldKey = requestWithRetry(
        "POST",
        "/v1/keys",
        new JSONObject().put("ttl", ttl).put("maxReads", maxReads).toString(),
        ModelRepositoryImpl.INSTANCE);
    int code = ((Number) fieldKey.first).intValue();
    JSONObject jSONObject = (JSONObject) fieldKey.second;
    if (code != 201) {
      throw new IOException(TextUtil.concat("create failed: HTTP ", code));
    }
    // The flags match how ids are encoded in fetchKey.
    byte[] id = Base64.decode(jSONObject.getString("id"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    byte[] key = Base64.decode(jSONObject.getString("key"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    return new EncryptedPayload(id, key, jSONObject.getLong("expiresAt"), jSONObject.getLong("now"));
  }

  /**
   * Looks up a key by id and maps the status: 200 gives the key with its read counts, 404 not
   * found, 410 either consumed or a limited reply, and anything else an IOException.
   */
  public KeyLookupReply fetchKey(byte[] id) throws IOException {
    try {
      String path = TextUtil.concat("/v1/keys/", Base64.encodeToString(id, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
      // Each lookup sends a fresh random 16-byte token in X-Cachet-Read-Token.
      byte[] readToken = new byte[16];
      new SecureRandom().nextBytes(readToken);
      Map headers = Collections.singletonMap("X-Cachet-Read-Token", Base64.encodeToString(readToken, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
      FieldKey response = requestWithRetry("GET", path, null, headers);
      int code = ((Number) response.first).intValue();
      JSONObject json = (JSONObject) response.second;
      KeyLookupReply result;
      if (code == 200) {
        result = new KeyLookupFound(
            Base64.decode(json.getString("key"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
            json.getLong("expiresAt"),
            json.getLong("now"),
            json.optInt("reads"),
            json.optInt("maxReads"));
      } else if (code == 404) {
        result = KeyLookupOutcome.NOT_FOUND;
      } else if (code == 410) {
        // Any 410 whose error is not exactly consumed, a missing error included, becomes
        // KeyLookupLimited; optLong gives 0 when expiresAt is absent.
        if (Equality.areEqual(json.optString("error"), "consumed")) {
          result = KeyLookupOutcome.CONSUMED;
        } else {
          result = new KeyLookupLimited(json.optLong("expiresAt"));
        }
      } else {
        throw new IOException(TextUtil.concat("fetch failed: HTTP ", code));
      }
      return result;
    } catch (Throwable t) {
      // sneakyThrow rethrows the original exception unchanged, so a JSONException escapes without
      // being declared.
      throw sneakyThrow(t);
    }
  }

  /**
   * Sends the request with the caller's headers and currentHeaders combined by
   * MapCapacity.withHeaders, then allows at most one repeat: after a 429 it may first obtain a new
   * pass, and after a 503 it waits. A final 429 or 503 throws ServerBusyException.
   */
  public FieldKey requestWithRetry(String method, String path, String body,
      Map headers) throws IOException {
    try {
      FieldKey response = requestWithFallback(method, path, body, MapCapacity.withHeaders(headers, PassApiClient.currentHeaders()));
      int code = ((Number) response.first).intValue();
      if (code == 429) {
        // Within 60 seconds of the last challenge no new one is tried, and the request repeats
        // only if a pass obtained meanwhile is still live. Otherwise this call records now as the
        // challenge time before releasing the lock. Example: last 100000 and now 130000 differ by
        // 30000, which counts as recent.
        long now = SystemClock.elapsedRealtime();
        boolean retry = false;
        boolean recentlyChallenged;
        synchronized (PassApiClient.LOCK) {
          long last = PassApiClient.lastChallengeTime;
          // A stored time of 0 means no challenge has been attempted yet.
          recentlyChallenged = last != 0L && now - last < 60000L;
          if (recentlyChallenged) {
            retry = PassApiClient.passToken != null && now < PassApiClient.passExpiresAt;
          } else {
            PassApiClient.lastChallengeTime = now;
          }
        }
        // Solves the server's challenge for a new pass, at most once a minute.
        if (!recentlyChallenged) {
          try {
            ModelRepositoryImpl noHeaders = ModelRepositoryImpl.INSTANCE;
            // Challenge and pass calls go straight to sendRequest, with no fallback attempt and no
            // pass header.
            FieldKey challengeResponse = sendRequest("GET", "/v1/pass/challenge", null, noHeaders);
            int challengeCode = ((Number) challengeResponse.first).intValue();
            JSONObject challengeJson = (JSONObject) challengeResponse.second;
            if (challengeCode == 200) {
              String challenge = challengeJson.getString("challenge");
              // A null nonce means no solution was found for the given bits value, so no pass is
              // requested and retry stays false.
              String nonce = TextLayoutUtils.findNonceWithZeros(challenge, challengeJson.getInt("bits"));
              if (nonce != null) {
                FieldKey passResponse = sendRequest(
                    "POST",
                    "/v1/pass",
                    new JSONObject().put("challenge", challenge).put("solution", nonce).toString(),
                    noHeaders);
                int passCode = ((Number) passResponse.first).intValue();
                JSONObject passJson = (JSONObject) passResponse.second;
                if (passCode == 201) {
                  synchronized (PassApiClient.LOCK) {
                    PassApiClient.passToken = passJson.getString("pass");
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The server's expiresAt minus now is taken as seconds and added onto
                    // elapsedRealtime. Example: 1300 minus 1000 at elapsedRealtime 50000 gives
                    // 350000.
                    PassApiClient.passExpiresAt =
                        (passJson.getLong("expiresAt") - passJson.getLong("now")) * 1000L + elapsedRealtime;
                    retry = true;
                  }
                }
              }
            }
          } catch (IOException e) {
          }
        }
        // If the challenge fails, including an IOException swallowed above, retry stays false and
        // the 429 ends in ServerBusyException.
        if (retry) {
          response = requestWithFallback(method, path, body, MapCapacity.withHeaders(headers, PassApiClient.currentHeaders()));
        }
      } else if (code == 503) {
        // retryAfter defaults to 1 and is clamped to between 1 and 2 seconds. Example: 0 waits 1
        // second and 5 waits 2 seconds.
        int delay = ((JSONObject) response.second).optInt("retryAfter", 1);
        Thread.sleep(Math.min(delay < 1 ? 1 : delay, 2) * 1000L);
        response = requestWithFallback(method, path, body, MapCapacity.withHeaders(headers, PassApiClient.currentHeaders()));
      }
      // Tests whichever response came last, so a repeated request that still gets 429 or 503
      // throws as well.
      if (((Number) response.first).intValue() == 429 || ((Number) response.first).intValue() == 503) {
        ((JSONObject) response.second).optInt("retryAfter", 1);
        throw new ServerBusyException("server busy");
      }
      return response;
    } catch (Throwable t) {
      // An InterruptedException from the sleep is also rethrown undeclared.
      throw sneakyThrow(t);
    }
  }

  // Repeats the request once, unless the host could not be reached at all.
  public FieldKey requestWithFallback(String method, String path, String body,
      LinkedHashMap headers) throws IOException {
    try {
      return sendRequest(method, path, body, headers);
    } catch (IOException th) {
      // These three mean the host could not be reached, so they are rethrown at once; any other
      // IOException, a timeout for example, gets one more attempt whose failure propagates.
      if (th instanceof UnknownHostException || th instanceof ConnectException || th instanceof NoRouteToHostException) {
        throw th;
      }
      return sendRequest(method, path, body, headers);
    }
  }

  @Override
  public String toString() {
    // Only kind 29 has its own name; every other kind uses Object's default string.
    return switch (kind) {
      case 29 -> "NeverEqualPolicy";
      default -> super.toString();
    };
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as it is; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
