// Stand-in for React Native's engine host (React Native is not served; the engine is not rebuilt):
// only the type a DRN container is attached to.
package com.facebook.react

interface ReactHost
