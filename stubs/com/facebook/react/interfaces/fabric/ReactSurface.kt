// Stand-in for React Native's rendering surface (React Native is not served; no renderer is
// rebuilt): only the type a DRN container may hand back.
package com.facebook.react.interfaces.fabric

interface ReactSurface
