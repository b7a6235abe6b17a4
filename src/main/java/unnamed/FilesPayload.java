/*
 * Value object holding a report's file list and optional org id, built only through its nested
 * Builder. Builder.build requires files; setFiles rejects null and orgId may stay null. equals
 * accepts any FilesPayload implementation and compares through its getters, and hashCode mixes the
 * same two fields so that equal payloads hash alike.
 */
package unnamed;

import java.util.List;

final class FilesPayload extends CrashlyticsReport.FilesPayload {
    private final List files;
    private final String orgId;

    /**
     * Private, so Builder.build is the only way to create one, and it never passes null files.
     */
    private FilesPayload(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public List getFiles() {
        return files;
    }

    @Override
    public String getOrgId() {
        return orgId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so instances of other FilesPayload implementations with
        // equal fields count as equal.
        if (o instanceof CrashlyticsReport.FilesPayload) {
            CrashlyticsReport.FilesPayload that = (CrashlyticsReport.FilesPayload) o;
            return this.files.equals(that.getFiles())
                    && (this.orgId == null ? that.getOrgId() == null : this.orgId.equals(that.getOrgId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, the hash is multiplied by 1000003 and XORed with each field's hash in
        // turn: ((1 * 1000003) ^ files.hashCode()) * 1000003 ^ orgIdHash, where a null orgId adds
        // 0.
        int h = 1;
        h *= 1000003;
        h ^= this.files.hashCode();
        h *= 1000003;
        h ^= (this.orgId == null) ? 0 : this.orgId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FilesPayload{"
                + "files=" + files + ", "
                + "orgId=" + orgId
                + "}";
    }

    static final class Builder extends CrashlyticsReport.FilesPayload.Builder {
        private List files;
        private String orgId;

        @Override
        public CrashlyticsReport.FilesPayload build() {
            // Collects the names of unset required fields; only files is required, so a builder
            // without files fails with "Missing required properties: files".
            String missing = "";
            if (files == null) {
                missing += " files";
            }
            if (!missing.isEmpty()) {
                // Reports the failure through IllegalStates.fail; the return after it is reached
                // only if that call returns.
                IllegalStates.fail("Missing required properties:" + missing);
                return null;
            }
            return new FilesPayload(
                    files,
                    orgId);
        }

        @Override
        public CrashlyticsReport.FilesPayload.Builder setFiles(List files) {
            // Null is rejected at the setter, so build never sees a file list that was explicitly
            // set to null.
            if (files == null) {
                Preconditions.fail("Null files");
                return null;
            }
            this.files = files;
            return this;
        }

        @Override
        public CrashlyticsReport.FilesPayload.Builder setOrgId(String orgId) {
            // Null is allowed and kept as a missing org id.
            this.orgId = orgId;
            return this;
        }

    }

}
