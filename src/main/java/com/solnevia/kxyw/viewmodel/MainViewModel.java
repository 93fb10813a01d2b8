/*
 * Runs the popup, sign-state, sign and double-reward requests and hands their results to LiveData
 * or RxBus. Api.call delivers on the main thread, which setValue requires.
 */
package com.solnevia.kxyw.viewmodel;

import android.app.Application;

import androidx.lifecycle.*;

import com.solnevia.kxyw.app.App;
import com.solnevia.kxyw.bean.*;
import com.solnevia.kxyw.data.http.Api;
import com.solnevia.kxyw.data.model.MeModel;
import com.solnevia.kxyw.utils.SPUtils;

import me.jingbin.bymvvm.rxbus.*;

public class MainViewModel extends AndroidViewModel {
	public final MutableLiveData<SignBean> signLiveData = new MutableLiveData<>();
	public final MutableLiveData<SignBean> doubledLiveData = new MutableLiveData<>();
	private final MutableLiveData<PopDialogBean> bannerList = new MutableLiveData<>();

	public MainViewModel(Application application) {
		super(application);
	}

	public MutableLiveData<PopDialogBean> getBannerList() {
		return bannerList;
	}

	public void getImgBannerList() {
		// A failure posts null, so observers see a failed request as a null value.
		Api.call(Api.INSTANCE.popupConfig(), bannerList::setValue, e -> bannerList.setValue(null));
	}

	public void checkUserSign() {
		// A missing signed field throws inside the callback and is dropped, leaving both the flag
		// and the preference unchanged.
		Api.call(Api.INSTANCE.userInfo(MeModel.uid(), null, null), state -> {
			setSigned(state.get("signed").getAsBoolean());
			if (!App.isSigned) {
				RxBus.getDefault().post(100101, new RxBusBaseMessage(100101, null));
			}
		});
	}

	public void userSign() {
		// The flag is set before observers hear of the bean; a failed sign changes nothing.
		Api.call(Api.INSTANCE.sign(MeModel.uid()), bean -> {
			setSigned(true);
			signLiveData.setValue(bean);
		});
	}

	public void doubledReward() {
		Api.call(Api.INSTANCE.doubledReward(MeModel.uid()), doubledLiveData::setValue);
	}

	/**
	 * Keeps the in-memory flag and the sign_ok preference in step.
	 */
	private static void setSigned(boolean signed) {
		App.isSigned = signed;
		SPUtils.putBoolean("sign_ok", signed);
	}
}
