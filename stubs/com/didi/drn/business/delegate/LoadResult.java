// Stand-in for the DRN (React Native) engine's bundle load result, which a container is told of;
// the engine itself is not rebuilt.
package com.didi.drn.business.delegate;

public final class LoadResult {
}
