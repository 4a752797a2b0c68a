// Stand-in for the game's render pipeline type; nothing is rendered here, so it carries nothing.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}
