/*
 * Builds a Scanner2 from five injected providers. get() asks each provider for its current value,
 * casts it to the type create expects and passes all five to the Scanner2 constructor.
 */
package unnamed;

public final class ProviderFactory2 implements st3 {
    private final sg9 papiProvider;
    private final sg9 settingsProvider;
    private final sg9 bleDeviceProvider;
    private final sg9 scanConfigProvider;
    private final sg9 takiAnalizaProvider;

    public ProviderFactory2(sg9 papiProvider, sg9 takiAnalizaProvider, sg9 settingsProvider, sg9 bleDeviceProvider, sg9 scanConfigProvider) {
        this.papiProvider = papiProvider;
        this.takiAnalizaProvider = takiAnalizaProvider;
        this.settingsProvider = settingsProvider;
        this.bleDeviceProvider = bleDeviceProvider;
        this.scanConfigProvider = scanConfigProvider;
    }

    @Override
    public Scanner2 get() {
        // Each call fetches all five dependencies afresh and returns a new Scanner2. A provider
        // returning the wrong type fails here with ClassCastException.
        return create((Papi) this.papiProvider.get(), (TakiAnaliza) this.takiAnalizaProvider.get(), (Settings2) this.settingsProvider.get(), (BleDevice2) this.bleDeviceProvider.get(), (ScanConfig) this.scanConfigProvider.get());
    }

    public static ProviderFactory2 of(sg9 papiProvider, sg9 takiAnalizaProvider, sg9 settingsProvider, sg9 bleDeviceProvider, sg9 scanConfigProvider) {
        return new ProviderFactory2(papiProvider, takiAnalizaProvider, settingsProvider, bleDeviceProvider, scanConfigProvider);
    }

    /**
     * Arguments follow the same order as of() and the constructor, which differs from the field
     * declaration order.
     */
    public static Scanner2 create(Papi papi, TakiAnaliza takiAnaliza, Settings2 settings, BleDevice2 bleDevice, ScanConfig scanConfig) {
        return new Scanner2(papi, takiAnaliza, settings, bleDevice, scanConfig);
    }
}
