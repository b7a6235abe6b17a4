/*
 * Component contract: an initialize call, plus getters for the component's config, state and tag.
 */
package unnamed;

public interface ManagedComponent {
    void initialize();

    Config getConfig();

    ComponentState getState();

    String getTag();
}
