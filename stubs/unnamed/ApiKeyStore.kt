// Stands for the maker's API-key store (an obfuscated library class): a named key resolves to its value, here from the system property moments.apikey.<NAME>.
package unnamed

object ApiKeyStore {
    enum class Key {
        ORANGE_KEY;

        fun resolve(): String = System.getProperty("moments.apikey.$name", "")
    }
}
