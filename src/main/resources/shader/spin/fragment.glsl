#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// Blur round the sprite's centre: angle degrees spread over samples samples.
uniform float angle;
uniform float samples;

void main() {
	if (samples < 1.0) {
		gl_FragColor = v_color * texture2D(u_texture, v_texCoords);
		return;
	}
	vec2 offset = v_texCoords - vec2(0.5);
	vec4 sum = vec4(0.0);
	float count = 0.0;
	for (int i = 0; i < 25; i++) {
		if (float(i) >= samples) break;
		float a = radians(angle) * (float(i) / samples - 0.5);
		sum += texture2D(u_texture, vec2(0.5) + mat2(cos(a), sin(a), -sin(a), cos(a)) * offset);
		count += 1.0;
	}
	gl_FragColor = v_color * sum / count;
}
