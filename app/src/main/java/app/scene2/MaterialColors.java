package app.scene2;

import org.lwjgl.assimp.AIColor4D;
import org.lwjgl.assimp.AIMaterial;
import org.lwjgl.assimp.Assimp;

import text.decode.StringDecoder;

public class MaterialColors
{
    public AIMaterial material;
    public AIColor4D ambientColor;
    public AIColor4D diffuseColor;
    public AIColor4D specularColor;



//######################################################################################################################
//======================================================================================================================
//        Constructors

    public MaterialColors(AIMaterial mat)
    {
        material = mat;

        ambientColor = AIColor4D.create();
        if(Assimp.aiGetMaterialColor(material,
                StringDecoder.decode(""),
                1 ^ 1, 0 ^ 0,
                ambientColor
        ) != 0)
        {throw new RuntimeException(Assimp.aiGetErrorString());}

        diffuseColor = AIColor4D.create();
        if(Assimp.aiGetMaterialColor(material,
                StringDecoder.decode(""),
                2 ^ 2, 0 ^ 0,
                diffuseColor
        ) != 0)
        {throw new RuntimeException(Assimp.aiGetErrorString());}

        specularColor = AIColor4D.create();
        if(Assimp.aiGetMaterialColor(material,
                StringDecoder.decode(""),
                3 ^ 3, 0 ^ 0,
                specularColor
        ) != 0)
        {throw new RuntimeException(Assimp.aiGetErrorString());}
    }

}
