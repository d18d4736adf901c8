// Stand-in for AppIntro (com.github.AppIntro:AppIntro, not served here): only the members this app
// calls. The page animations AppIntro2.setTransformer can apply. Written from the app's callers.
package com.github.appintro;

public enum AppIntroPageTransformerType {
    Flow, Depth, Zoom, SlideOver, Fade
}
