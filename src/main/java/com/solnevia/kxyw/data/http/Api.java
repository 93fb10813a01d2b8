/*
 * Declares the backend's GET endpoints and one shared Retrofit client whose requests run on the io
 * scheduler; call() subscribes and delivers each answer on the main thread.
 */
package com.solnevia.kxyw.data.http;

import com.google.gson.JsonObject;
import com.solnevia.kxyw.R;
import com.solnevia.kxyw.app.App;
import com.solnevia.kxyw.bean.*;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.*;

public interface Api {
	/**
	 * Built when Api is first touched, from the base_url string read through App.context, so
	 * App.onCreate must have run first; Gson maps bodies to JsonObject or the bean types.
	 */
	Api INSTANCE = new Retrofit.Builder().baseUrl(App.context.getString(R.string.base_url))
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.build().create(Api.class);

	/**
	 * Observing on the main thread lets callbacks touch views and call LiveData.setValue; the
	 * request starts at subscription.
	 */
	static <T> void call(Observable<T> call, Consumer<T> onAnswer, Consumer<Throwable> onFailure) {
		call.observeOn(AndroidSchedulers.mainThread()).subscribe(onAnswer, onFailure);
	}

	/**
	 * Errors, including an exception thrown inside onAnswer, reach this empty handler and are
	 * dropped, so the caller learns nothing of a failure.
	 */
	static <T> void call(Observable<T> call, Consumer<T> onAnswer) {
		call(call, onAnswer, e -> { });
	}

	@GET("login")
	Observable<JsonObject> login(@Query("uid") String uid);

	@GET("click")
	Observable<JsonObject> clickLog(@Query("uid") String uid, @Query("type") int type, @Query("sub") int subtype);

	@GET("invite")
	Observable<JsonObject> upInviteId(@Query("uid") String uid, @Query("invite_id") String inviteId);

	/**
	 * Retrofit leaves out null query values, so passing null for model and release sends only uid.
	 */
	@GET("user")
	Observable<JsonObject> userInfo(@Query("uid") String uid, @Query("model") String model, @Query("release") String release);

	@GET("popup")
	Observable<PopDialogBean> popupConfig();

	@GET("sign")
	Observable<SignBean> sign(@Query("uid") String uid);

	@GET("sign/double")
	Observable<SignBean> doubledReward(@Query("uid") String uid);

	@GET("version")
	Observable<JsonObject> latestVersion();
}
