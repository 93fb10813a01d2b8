package me.jingbin.bymvvm.base;

import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.*;

import java.lang.reflect.*;

import io.reactivex.disposables.*;

/** Stand-in for by-mvvm's BaseActivity (not served): view model, binding, loading and error states. */
public abstract class BaseActivity<VM extends AndroidViewModel, SV> extends AppCompatActivity {
	protected VM viewModel;
	protected SV bindingView;
	private View content;
	private TextView state;
	private final CompositeDisposable subscriptions = new CompositeDisposable();

	@Override
	@SuppressWarnings("unchecked")
	public void setContentView(int layoutResID) {
		FrameLayout frame = (FrameLayout) View.inflate(this, layoutResID, new FrameLayout(this));
		content = frame.getChildAt(0);
		frame.addView(state = new TextView(this));
		super.setContentView(frame);
		Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
		try {
			bindingView = (SV) ((Class<?>) types[1]).getMethod("bind", View.class).invoke(null, content);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		viewModel = new ViewModelProvider(this).get((Class<VM>) types[0]);
	}

	private void show(String text) {
		content.setVisibility(text == null ? View.VISIBLE : View.GONE);
		state.setText(text);
	}

	protected void showLoading() {
		show("加载中…");
	}

	protected void showContentView() {
		show(null);
	}

	protected void showError() {
		show("加载失败");
	}

	protected void setNoTitle() {
	}

	protected void addSubscription(Disposable disposable) {
		subscriptions.add(disposable);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		subscriptions.clear();
	}
}
