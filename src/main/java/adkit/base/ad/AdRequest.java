package adkit.base.ad;

/**
 * An app's ad request: the scene it is for (whose placement is loaded), and for native ads the
 * size and count. The scene id and description have two setter names, as the callers spell them.
 */
public class AdRequest {

    private String sceneId;
    private String sceneDesc;
    private int width;
    private int height;
    private int adCount;
    /**
     * This is package-private, so only AdManager sets it. A built request starts false.
     */
    boolean preload;

    private AdRequest() {
    }

    /**
     * The scene's placement: one placement per scene.
     */
    public String getPlacementId() {
        // The placement and the slot are both the scene id, e.g. "native_clean_wx" for both.
        return sceneId;
    }

    public String getSlotId() {
        return sceneId;
    }

    public String getSourceTag() {
        // The source tag and the tag are both the scene description.
        return sceneDesc;
    }

    public String getTag() {
        return sceneDesc;
    }

    public String getExtra() {
        // This is always null. AdRequest has no extra to give.
        return null;
    }

    public boolean isPreload() {
        return preload;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class AdRequestBuilder {
        /**
         * Each builder holds one request, and build() returns that same object. Setters called
         * after build() change the request already handed out.
         */
        private final AdRequest request = new AdRequest();

        public AdRequestBuilder setAdSceneId(String sceneId) {
            request.sceneId = sceneId;
            return this;
        }

        public AdRequestBuilder setSceneId(String sceneId) {
            return setAdSceneId(sceneId);
        }

        public AdRequestBuilder setAdSceneDesc(String sceneDesc) {
            request.sceneDesc = sceneDesc;
            return this;
        }

        public AdRequestBuilder setSceneDesc(String sceneDesc) {
            return setAdSceneDesc(sceneDesc);
        }

        public AdRequestBuilder setAdSize(int width, int height) {
            request.width = width;
            request.height = height;
            return this;
        }

        public AdRequestBuilder setAdCount(int adCount) {
            request.adCount = adCount;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
