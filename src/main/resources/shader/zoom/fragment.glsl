#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// Blur along the line to center (pixels of resolution) by strength.
uniform vec2 resolution;
uniform vec2 center;
uniform float strength;

void main() {
	vec2 toCenter = (center - gl_FragCoord.xy) / resolution;
	toCenter.y = -toCenter.y;
	vec4 sum = vec4(0.0);
	for (int i = 0; i < 10; i++) {
		sum += texture2D(u_texture, v_texCoords + toCenter * strength * float(i) / 10.0);
	}
	gl_FragColor = v_color * sum / 10.0;
}
