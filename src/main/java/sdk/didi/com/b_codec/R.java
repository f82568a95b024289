package sdk.didi.com.b_codec;

public final class R {
    private R() {

    }

    public static final class string {
        public static final int app_name = 2131820734;

        private string() {

        }
    }
}
