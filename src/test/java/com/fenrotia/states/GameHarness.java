/*
 * Boots libGDX once per test class with no display, builds a fresh Main before each test and wipes
 * the saved preferences after it. Tests drive frames through touch, hold and frames, which stub
 * the shared Input mock and call Main.render directly. They read private state by reflection,
 * through the manager's stack in top and through field.
 */
package com.fenrotia.states;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.reset;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.fenrotia.Main;
import com.fenrotia.desktop.ServicesStandIn;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.Stack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.stubbing.Answer;

/**
 * Runs Main as the launcher does, with no display: libGDX's headless backend, a mocked GL whose
 * shaders compile, and a 480x800 screen, so screen and view coordinates differ only in y.
 */
abstract class GameHarness {
    static final Input input = mock(Input.class);
    static float delta;
    ServicesStandIn services;
    Main main;

    @BeforeAll
    static void boot() {
        // Gdx.app is static, so a backend started by an earlier test class is reused.
        if (Gdx.app == null)
            new HeadlessApplication(new ApplicationAdapter() {});
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // A mock GL returns zero by default, which would read as a failed compile and link; this
        // writes 1 into the status buffer passed as the third argument.
        Answer<Void> ok = call -> {
            call.getArgument(2, IntBuffer.class).put(0, 1);
            return null;
        };
        doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(480);
        when(graphics.getHeight()).thenReturn(800);
        // The lambda reads delta on every call, so a test can change it between frames.
        when(graphics.getDeltaTime()).thenAnswer(call -> delta);
        Gdx.graphics = graphics;
        Gdx.input = input;
    }

    @BeforeEach
    void start() {
        // The Input mock is static and shared, so stubs left by the previous test are dropped.
        reset(input);
        delta = 1 / 60f;
        Main.adCount = 1;
        // A spy keeps the real sign-in and interstitial state while letting tests verify each
        // call.
        services = spy(new ServicesStandIn());
        main = new Main(services);
        main.create();
    }

    @AfterEach
    void clearPrefs() {
        Main.prefs.clear();
        Main.prefs.flush();
    }

    /** Touches the view at (x, y) for one frame, then lets go. */
    void touch(int x, int y) {
        hold(x, y, 1);
    }

    void hold(int x, int y, int frames) {
        when(input.getX()).thenReturn(x);
        // Screen y grows downward, so view y 310 becomes screen y 490.
        when(input.getY()).thenReturn(800 - y);
        when(input.isTouched()).thenReturn(true);
        when(input.justTouched()).thenReturn(true);
        main.render();
        // Only the first frame of a hold counts as a new touch.
        when(input.justTouched()).thenReturn(false);
        frames(frames - 1);
        when(input.isTouched()).thenReturn(false);
    }

    void frames(int count) {
        for (int i = 0; i < count; i++)
            main.render();
    }

    State top() {
        Stack<State> states = field(field(main, "gsm"), "states");
        return states.peek();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // Only fields declared on the owner's own runtime class are found, not inherited ones.
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
