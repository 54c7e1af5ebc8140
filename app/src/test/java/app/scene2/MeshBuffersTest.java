/*
 * Checks that MeshBuffers turns an Assimp mesh into three GL buffers with three indices per
 * triangle, and that it rejects a face that is not a triangle. Each test writes a small OBJ file
 * and imports it.
 */
package app.scene2;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.system.MemoryUtil.NULL;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.assimp.AIMesh;
import org.lwjgl.assimp.AIScene;
import org.lwjgl.assimp.Assimp;
import org.lwjgl.opengl.GL;

class MeshBuffersTest {

    @BeforeAll
    static void glContext() {
        assertTrue(glfwInit());
        // The window stays hidden; its only use is to give the GL context that buffer creation
        // needs.
        glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
        long window = glfwCreateWindow(64, 64, "test", NULL, NULL);
        glfwMakeContextCurrent(window);
        GL.createCapabilities();
    }

    static AIMesh load(String faces) throws Exception {
        Path obj = Files.createTempFile("mesh", ".obj");
        // Five vertices and one normal are shared by every test, and each test adds its own face
        // lines.
        Files.writeString(obj, "v 0 0 0\nv 1 0 0\nv 1 1 0\nv 0 1 0\nv 2 0 0\nvn 0 0 1\n" + faces);
        // With no post-processing flags the import keeps faces as they are written, so a quad
        // stays a four-index face.
        AIScene scene = Assimp.aiImportFile(obj.toString(), 0);
        return AIMesh.create(scene.mMeshes().get(0));
    }

    @Test
    void buffersHoldThreeIndicesPerTriangle() throws Exception {
        // Three triangles give 3 * 3 = 9 indices.
        AIMesh mesh = load("f 1//1 2//1 3//1\nf 1//1 3//1 4//1\nf 2//1 5//1 3//1\n");
        MeshBuffers buffers = new MeshBuffers(mesh);
        assertEquals(3, mesh.mNumFaces());
        assertEquals(9, buffers.indexCount);
        assertTrue(buffers.vertexBuffer > 0 && buffers.normalBuffer > 0 && buffers.indexBuffer > 0);
    }

    @Test
    void aFaceThatIsNoTriangleThrows() throws Exception {
        // A single face with four corners.
        AIMesh mesh = load("f 1//1 2//1 3//1 4//1\n");
        assertThrows(RuntimeException.class, () -> new MeshBuffers(mesh));
    }
}
