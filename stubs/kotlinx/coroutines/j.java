// Stand-in for the obfuscated dispatcher accessor of the shrunk kotlinx.coroutines build:
// hands on to the served library's IO dispatcher.
package kotlinx.coroutines;

public final class j {
    private j() {}

    public static CoroutineDispatcher neheetdurhrdzbwxppcc() {
        return Dispatchers.getIO();
    }
}
