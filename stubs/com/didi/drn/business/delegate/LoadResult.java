package com.didi.drn.business.delegate;

/**
 * Stand-in for the DRN (React Native) engine's bundle load result, which a container is told of;
 * the engine itself is not rebuilt.
 */
public final class LoadResult {
}
