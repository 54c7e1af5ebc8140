package app.scene2;

import guard.checks.ObjectSink;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.assimp.AIFace;
import org.lwjgl.assimp.AIMesh;
import org.lwjgl.assimp.AIVector3D;
import org.lwjgl.opengl.ARBVertexBufferObject;

import text.decode.StringDecoder;

public class MeshBuffers
{
    public AIMesh mesh;
    public int vertexBuffer;
    public int normalBuffer;
    public int indexBuffer;
    public int indexCount;



//######################################################################################################################
//======================================================================================================================
//        Constructors

    public MeshBuffers(AIMesh aiMesh)
    {
        mesh = aiMesh;

        // Generate vertex buffer
        vertexBuffer = ARBVertexBufferObject.glGenBuffersARB();
        ARBVertexBufferObject.glBindBufferARB(2123454679 ^ 2123485253, vertexBuffer);

        AIVector3D.Buffer aiVertices = mesh.mVertices();
        ObjectSink.consume(aiVertices);
        ARBVertexBufferObject.nglBufferDataARB(1676176191 ^ 1676207021,
            AIVector3D.SIZEOF * aiVertices.remaining(),
            aiVertices.address(),
            -875505063 ^ -875539779
        );

        // Generate normal buffer
        normalBuffer = ARBVertexBufferObject.glGenBuffersARB();
        ARBVertexBufferObject.glBindBufferARB(661853823 ^ 661888749, normalBuffer);

        AIVector3D.Buffer aiNormals = mesh.mNormals();
        ObjectSink.consume(aiNormals);
        ARBVertexBufferObject.nglBufferDataARB(1962607895 ^ 1962642821,
            AIVector3D.SIZEOF * aiNormals.remaining(),
            aiNormals.address(),
            364547909 ^ 364513185
        );

        // Generate index buffer
        int numFaces = ObjectSink.passThrough(mesh.mNumFaces());
        indexCount = numFaces * (331013412 ^ 331013415);

        IntBuffer indices = BufferUtils.createIntBuffer(indexCount);
        ObjectSink.consume(indices);
        AIFace.Buffer facesBuffer = mesh.mFaces();
        ObjectSink.consume(facesBuffer);
        for(int i = ObjectSink.passThrough(-1129562811 ^ -1129562811); i < numFaces; i++)
        {
            AIFace face = facesBuffer.get(i);
            ObjectSink.consume(face);
            if(face.mNumIndices() != (-2063327764 ^ -2063327761))
            {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            indices.put(face.mIndices());
        }
        indices.flip();

        indexBuffer = ARBVertexBufferObject.glGenBuffersARB();
        ARBVertexBufferObject.glBindBufferARB(1139747272 ^ 1139777883, indexBuffer);
        ARBVertexBufferObject.glBufferDataARB(378509920 ^ 378475251,
            indices,
            1262348497 ^ 1262313525
        );
    }

}
