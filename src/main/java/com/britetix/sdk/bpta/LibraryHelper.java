package com.britetix.sdk.bpta;

/**
 * <p>{@link LibraryHelper} for centralization of library properties.</p>
 * 
 */
class LibraryHelper {
	
	/** <p>Name of the library.</p> */
	static final String name = "BritetixAndroidBPTA";

}
