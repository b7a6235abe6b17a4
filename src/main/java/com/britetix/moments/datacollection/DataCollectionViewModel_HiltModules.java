package com.britetix.moments.datacollection;

@SuppressWarnings("deprecation")
public final class DataCollectionViewModel_HiltModules {
  /**
   * Private constructor: this class only holds the nested modules and is never instantiated.
   */
  private DataCollectionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Never called directly. The abstract signature only declares the binding for the factory.
     */
    public abstract Object bind(DataCollectionViewModel.Factory factory);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the key provision never varies between calls.
     */
    public static boolean provide() {
      return true;
    }
  }
}
