/*
 * Writes a square as two triangles to a temporary OBJ file and opens a hidden 64 by 64 GLFW window
 * with a current OpenGL context. It then imports the file with Assimp, builds MeshBuffers from the
 * first mesh and prints the face count and buffer fields. Window and context setup must come
 * before the import and the MeshBuffers construction.
 */
import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.system.MemoryUtil.NULL;

import java.nio.file.Files;
import java.nio.file.Path;

import org.lwjgl.assimp.AIMesh;
import org.lwjgl.assimp.AIScene;
import org.lwjgl.assimp.Assimp;
import org.lwjgl.opengl.GL;

import app.scene2.MeshBuffers;

/**
 * Loads a tiny OBJ (two triangles) with Assimp and builds MeshBuffers for it in the GL context of
 * a hidden window.
 */
public class MeshBuffersExample {
    public static void main(String[] args) throws Exception {
        Path obj = Files.createTempFile("square", ".obj");
        // The four vertices share one normal, and the faces 1 2 3 and 1 3 4 use one-based v//vn
        // indices, so mNumFaces prints 2.
        Files.writeString(obj, "v 0 0 0\nv 1 0 0\nv 1 1 0\nv 0 1 0\nvn 0 0 1\nf 1//1 2//1 3//1\nf 1//1 3//1 4//1\n");

        if (!glfwInit())
            throw new IllegalStateException("GLFW could not start: is there a display?");
        glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
        long window = glfwCreateWindow(64, 64, "example", NULL, NULL);
        glfwMakeContextCurrent(window);
        // This creates LWJGL's GL function bindings for the context that was made current just
        // above.
        GL.createCapabilities();

        // Flags 0 request no post-processing, so the faces stay as they are written in the file.
        AIScene scene = Assimp.aiImportFile(obj.toString(), 0);
        AIMesh mesh = AIMesh.create(scene.mMeshes().get(0));
        MeshBuffers buffers = new MeshBuffers(mesh);
        System.out.println("faces " + mesh.mNumFaces() + ", vertex buffer " + buffers.vertexBuffer
                + ", normal buffer " + buffers.normalBuffer + ", index buffer " + buffers.indexBuffer
                + ", index count " + buffers.indexCount);

        Assimp.aiReleaseImport(scene);
        glfwDestroyWindow(window);
        glfwTerminate();
    }
}
