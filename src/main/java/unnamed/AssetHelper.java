/*
 * Serves device asset queries (features, named assets, product images, setting GUIDs) by asking a
 * native product wrapper on a background thread and answering through callbacks. Each query is
 * submitted to one static single-thread executor, so queries from all instances run one at a time
 * in submission order, and callbacks fire on that thread. Null input, missing values and thrown
 * exceptions all end in onError with NOT_AVAILABLE. Image lookups also ask an asset cache whether
 * the file exists and is non-empty.
 */
package unnamed;

import android.content.Context;

import com.britetix.sdk.api.Callback;
import com.britetix.sdk.api.DeviceFeature;
import com.britetix.sdk.api.INoConnectedDeviceHelper;
import com.britetix.sdk.api.BritetixError;
import com.britetix.sdk.api.assets.IBritetixDeviceAssetManager;
import com.britetix.sdk.api.assets.BritetixAsset;
import com.britetix.sdk.impl.jni.AssetNative;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AssetHelper implements INoConnectedDeviceHelper {
	private final com.britetix.sdk.impl.jni.ProductNativeWrapper nativeAssets;
	private final AssetCache assetCache;
	/**
	 * Static, so every AssetHelper instance in the process shares it.
	 */
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public AssetHelper(Context context, String appId, String accessKey, String licenseKey) {
		this(context, appId, accessKey, licenseKey, null, null);
	}

	protected AssetHelper(Context context, String appId, String accessKey, String licenseKey,
						  com.britetix.sdk.impl.jni.ProductNativeWrapper nativeProductWrapper,
						  AssetCache assetCache) {
		String resourcePath = PathUtils.getResourcePath(context);
		String imagePath = PathUtils.getImagePath(context);

		// A null wrapper or cache means the default is built instead; the two paths above are
		// computed either way but only used here.
		this.nativeAssets = (nativeProductWrapper == null) ?
				new com.britetix.sdk.impl.jni.ProductNativeWrapper(context, resourcePath, imagePath, appId, accessKey, licenseKey)
				: nativeProductWrapper;
		this.assetCache = (assetCache == null) ? new DefaultAssetCache() : assetCache;
	}

	private void runAsync(Runnable r) {
		executor.submit(r);
	}

	/**
	 * Any Exception thrown by the task becomes onError(NOT_AVAILABLE). This includes one thrown by
	 * the callback's own onProvided, in which case the caller sees onProvided followed by onError.
	 */
	private void runAsync(Callback<?> callback, Runnable r) {
		runAsync(() -> {
			try {
				r.run();
			} catch (Exception e) {
				callback.onError(BritetixError.NOT_AVAILABLE, null);
			}
		});
	}

	@Override
	public void getDeviceFeatures(final Callback<List<DeviceFeature>> callback) {
		runAsync(callback, () -> {
			DeviceFeature[] fts = nativeAssets.getDeviceFeatures();
			// If the native side returns a null array, Arrays.asList throws and the wrapper
			// reports NOT_AVAILABLE. The list is fixed-size and backed by the array.
			List<DeviceFeature> list = Arrays.asList(fts);
			callback.onProvided(list);
		});
	}

	@Override
	public void getNamedAsset(String s, Callback<BritetixAsset> callback) {
		runAsync(callback, () -> {
			// Unable to retrieve a named asset without a name.
			if (s == null) {
				callback.onError(BritetixError.NOT_AVAILABLE, null);
				return;
			}

			AssetNative asset = nativeAssets.getNamedAsset(s);
			if (asset != null) {
				callback.onProvided(new NativeAssetWrapper(asset));
			} else {
				callback.onError(BritetixError.NOT_AVAILABLE, null);
			}
		});
	}

	@Override
	public void getProductImageFile(IBritetixDeviceAssetManager.PRODUCTIMAGE productImage, Callback<File> callback) {
		runAsync(callback, () -> {
			String imagePath;

			// Any value other than FULL, null included, selects the thumbnail.
			if (productImage == IBritetixDeviceAssetManager.PRODUCTIMAGE.FULL) {
				imagePath = nativeAssets.getProductImagePath();
			} else {
				imagePath = nativeAssets.getProductThumbnailImagePath();
			}

			if (imagePath == null) {
				callback.onError(BritetixError.NOT_AVAILABLE, null);
				return;
			}

			AssetFile af = assetCache.getAssetFile(imagePath);

			// A zero-length file counts as unavailable. The callback receives a new File on the
			// path, not the cached AssetFile.
			if (af.exists() && af.length() > 0) {
				callback.onProvided(new File(imagePath));
			} else {
				callback.onError(BritetixError.NOT_AVAILABLE, null);
			}
		});
	}

	@Override
	public void getAvailableSettingsGuids(Callback<List<String>> callback) {
		runAsync(callback, () -> {
			List<String> list = Arrays.asList(nativeAssets.getSettingGuids());
			callback.onProvided(list);
		});
	}
}
