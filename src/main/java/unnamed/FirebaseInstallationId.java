/*
 * Pairs an installation id with an auth token; equality, hashing and toString all use both fields.
 */
package unnamed;

public final class FirebaseInstallationId {
    private final String authToken;
    private final String fid;

    public FirebaseInstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    public final String getAuthToken() {
        return this.authToken;
    }

    public final String getFid() {
        return this.fid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseInstallationId)) {
            return false;
        }
        FirebaseInstallationId firebaseInstallationId = (FirebaseInstallationId) obj;
        // Fields are compared with lq5.e, fid first, and a mismatch there skips the token
        // comparison.
        if (!lq5.e(this.fid, firebaseInstallationId.fid)) {
            return false;
        }
        return lq5.e(this.authToken, firebaseInstallationId.authToken);
    }

    public int hashCode() {
        String fid = this.fid;
        int i = 0;
        // A null field counts as 0. For example, fid "a" (hash 97) with a null token gives 97 * 31
        // + 0 = 3007.
        int hashCode = (fid == null ? 0 : fid.hashCode()) * 31;
        String authToken = this.authToken;
        if (authToken != null) {
            i = authToken.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "FirebaseInstallationId(fid=" + this.fid + ", authToken=" + this.authToken + ")";
    }
}
