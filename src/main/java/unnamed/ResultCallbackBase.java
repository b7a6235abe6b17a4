/*
 * Binds CommonApi.API to a client, and casts each incoming result to ResultValue before passing it
 * to the parent.
 */
package unnamed;

abstract class ResultCallbackBase extends com.google.android.gms.common.api.internal.a {
	public ResultCallbackBase(com.google.android.gms.common.api.GoogleApiClient gApiClient) {
		super(CommonApi.API, gApiClient);
	}

	@Override
	public final void a(Object obj) {
		super.g((ResultValue) obj);
	}
}
