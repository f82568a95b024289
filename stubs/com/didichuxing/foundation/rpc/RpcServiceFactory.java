// Stand-in for the maker's RPC library (not served): turns an annotated RpcService interface into
// HTTP calls over OkHttp. The path is the service's path plus the call's; query parameters and the
// body come from the annotated parameters (a body makes it a POST, else a GET); the reply is read
// by the call's codec (Gson by default) and handed to the Callback parameter on its target thread;
// a reply whose HTTP status is not 2xx goes to the Callback's onFailure.
// The server a base URL names is looked up in the app's settings (AppSettings) under "rpc_" + its
// host with '.' and '-' as '_' (e.g. rpc_api_example); a value there replaces scheme, host and port.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.AppSettings;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.Body;
import com.didichuxing.foundation.rpc.annotation.ErrorHandler;
import com.didichuxing.foundation.rpc.annotation.Method;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdcqvpg;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdhskwfexta;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdndurz;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdngmpam;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdovwhjauvc;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdqttky;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdvzzkvr;
import com.didichuxing.foundation.rpc.annotation.neheetdurhrdzlrpvol_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RpcServiceFactory {
    private static final OkHttpClient BASE = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        OkHttpClient.Builder builder = BASE.newBuilder();
        neheetdurhrdhskwfexta timeout = service.getAnnotation(neheetdurhrdhskwfexta.class);
        if (timeout != null) {
            builder.callTimeout(timeout.neheetdurhrdzlrpvol(), TimeUnit.MILLISECONDS);
        }
        neheetdurhrdndurz interceptors = service.getAnnotation(neheetdurhrdndurz.class);
        if (interceptors != null) {
            for (Class<? extends Interceptor> c : interceptors.neheetdurhrdzlrpvol()) {
                builder.addInterceptor(create(c));
            }
        }
        OkHttpClient client = builder.build();
        neheetdurhrdvzzkvr path = service.getAnnotation(neheetdurhrdvzzkvr.class);
        String root = join(resolve(baseUrl), path == null ? "" : path.neheetdurhrdzlrpvol());
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (self, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals": return self == args[0];
                    case "hashCode": return System.identityHashCode(self);
                    default: return service.getName() + "@" + root;
                }
            }
            Call call = call(client, root, m, args == null ? new Object[0] : args);
            return m.getReturnType() == void.class ? null : call;
        });
        return service.cast(proxy);
    }

    private Call call(OkHttpClient client, String root, java.lang.reflect.Method m, Object[] args) throws Exception {
        Method method = m.getAnnotation(Method.class);
        neheetdurhrdvzzkvr path = m.getAnnotation(neheetdurhrdvzzkvr.class);
        String url = join(root, method != null ? method.url() : path != null ? path.neheetdurhrdzlrpvol() : "");
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        Object body = null;
        Map<String, Object> namedBody = new LinkedHashMap<>();
        RpcService.Callback<Object> callback = null;
        Type resultType = Object.class;
        ThreadType thread = ThreadType.MAIN;
        Annotation[][] annotations = m.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                //noinspection unchecked
                callback = (RpcService.Callback<Object>) args[i];
                resultType = typeArgument(m.getGenericParameterTypes()[i]);
            }
            for (Annotation a : annotations[i]) {
                String bodyName = null;
                if (a instanceof neheetdurhrdovwhjauvc) {
                    addQuery(httpUrl, ((neheetdurhrdovwhjauvc) a).neheetdurhrdzlrpvol(), args[i]);
                } else if (a instanceof Body) {
                    bodyName = ((Body) a).value();
                } else if (a instanceof neheetdurhrdzlrpvol_2) {
                    bodyName = ((neheetdurhrdzlrpvol_2) a).neheetdurhrdzlrpvol();
                } else if (a instanceof TargetThread) {
                    thread = ((TargetThread) a).value();
                } else if (a instanceof neheetdurhrdngmpam) {
                    thread = ((neheetdurhrdngmpam) a).neheetdurhrdzlrpvol();
                }
                if (bodyName != null && bodyName.isEmpty()) {
                    body = args[i];
                } else if (bodyName != null) {
                    namedBody.put(bodyName, args[i]);
                }
            }
        }
        if (body == null && !namedBody.isEmpty()) {
            body = namedBody;
        }
        Request.Builder request = new Request.Builder().url(httpUrl.build());
        if (body != null) {
            neheetdurhrdqttky writer = m.getAnnotation(neheetdurhrdqttky.class);
            RpcCodec codec = writer != null ? create(writer.neheetdurhrdzlrpvol()) : new GsonSerializer();
            com.didichuxing.foundation.net.rpc.http.neheetdurhrdzlrpvol.neheetdurhrdndurz contentType =
                    m.getAnnotation(com.didichuxing.foundation.net.rpc.http.neheetdurhrdzlrpvol.neheetdurhrdndurz.class);
            String type = contentType != null ? contentType.neheetdurhrdzlrpvol() : "application/json";
            request.post(RequestBody.create(codec.encode(body), MediaType.get(type + "; charset=utf-8")));
        }
        RpcCodec reader = readerOf(m);
        ErrorHandler errorHandler = m.getAnnotation(ErrorHandler.class);
        if (errorHandler != null) {
            client = client.newBuilder().addInterceptor(create(errorHandler.response())).build();
        }
        Call call = client.newCall(request.build());
        call.enqueue(new Reply(callback, reader, resultType, thread));
        return call;
    }

    private RpcCodec readerOf(java.lang.reflect.Method m) throws Exception {
        neheetdurhrdcqvpg scrambled = m.getAnnotation(neheetdurhrdcqvpg.class);
        Serialization plain = m.getAnnotation(Serialization.class);
        if (scrambled != null) {
            return create(scrambled.neheetdurhrdzlrpvol());
        }
        return plain != null ? create(plain.response()) : new GsonSerializer();
    }

    private static void addQuery(HttpUrl.Builder url, String name, Object value) {
        if (name.isEmpty() && value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) {
                    url.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        } else if (value != null) {
            url.addQueryParameter(name, String.valueOf(value));
        }
    }

    private static Type typeArgument(Type callbackType) {
        if (!(callbackType instanceof ParameterizedType)) {
            return Object.class;
        }
        Type t = ((ParameterizedType) callbackType).getActualTypeArguments()[0];
        return t instanceof WildcardType ? ((WildcardType) t).getUpperBounds()[0] : t;
    }

    static String resolve(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        String server = AppSettings.get("rpc_" + url.host().replace('.', '_').replace('-', '_'));
        if (server.isEmpty()) {
            return baseUrl;
        }
        HttpUrl to = HttpUrl.get(server);
        String resolved = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
        return !baseUrl.endsWith("/") && resolved.endsWith("/") ? resolved.substring(0, resolved.length() - 1) : resolved;
    }

    static String join(String base, String path) {
        if (path.isEmpty()) {
            return base;
        }
        boolean slashEnd = base.endsWith("/"), slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return base + path.substring(1);
        }
        return slashEnd || slashStart ? base + path : base + "/" + path;
    }

    /** Builds an interceptor or codec: with the Context when it takes one, else with no argument. */
    private <C> C create(Class<C> c) {
        try {
            try {
                java.lang.reflect.Constructor<C> withContext = c.getDeclaredConstructor(Context.class);
                withContext.setAccessible(true);
                return withContext.newInstance(context);
            } catch (NoSuchMethodException e) {
                java.lang.reflect.Constructor<C> plain = c.getDeclaredConstructor();
                plain.setAccessible(true);
                return plain.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + c.getName(), e);
        }
    }

    private static final class Reply implements okhttp3.Callback {
        private final RpcService.Callback<Object> callback;
        private final RpcCodec reader;
        private final Type type;
        private final ThreadType thread;

        Reply(RpcService.Callback<Object> callback, RpcCodec reader, Type type, ThreadType thread) {
            this.callback = callback;
            this.reader = reader;
            this.type = type;
            this.thread = thread;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(() -> callback.onFailure(e));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try (Response r = response) {
                if (!r.isSuccessful()) {
                    throw new IOException("HTTP " + r.code() + " " + r.request().url().encodedPath());
                }
                Object value = reader.decode(r.body().string(), type);
                deliver(() -> callback.onSuccess(value));
            } catch (IOException e) {
                onFailure(call, e);
            }
        }

        private void deliver(Runnable r) {
            if (callback == null) {
                return;
            }
            if (thread == ThreadType.MAIN) {
                MAIN.post(r);
            } else {
                r.run();
            }
        }
    }
}
