package me.jingbin.bymvvm.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.*;

/** Stand-in for by-mvvm's RxBus (not served): what is posted under a code reaches its observers. */
public class RxBus {
	private static final RxBus DEFAULT = new RxBus();
	private final Subject<RxBusBaseMessage> bus = PublishSubject.<RxBusBaseMessage>create().toSerialized();

	public static RxBus getDefault() {
		return DEFAULT;
	}

	public void post(int code, Object object) {
		bus.onNext(new RxBusBaseMessage(code, object));
	}

	public <T> Observable<T> toObservable(int code, Class<T> type) {
		return bus.filter(message -> message.getCode() == code).map(RxBusBaseMessage::getObject).ofType(type);
	}
}
