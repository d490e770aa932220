/*
 * Supplies a fixed token table and two header strings for one kind of TS file, on top of the
 * TSFile base class. A static initializer creates each TSFleTok once, parking it in the inherited
 * static TSFile.tok, and files it in two shared maps: one keyed by lower-cased name, one by the
 * token's key. The two getTok lookups resolve a token from a number masked to its low 16 bits, or
 * from a name compared without regard to case. chkFKng checks a supplied header string against one
 * of the two constants, and toStr adds both constants to the base class's own text.
 */
import java.io.File;
import java.util.HashMap;

/**
 * Instances carry no table state of their own. Every TSFileS shares the same two static maps, so
 * the table is built once per class load and not per file.
 */
class TSFileS extends TSFile {

    /**
     * Name index used by getTok(String). Keys are stored lower-cased, so lookups must lower-case
     * too or mixed-case names would miss. The raw HashMap type returns Object, which is why getTok
     * casts the result.
     */
    private static HashMap cmp = new HashMap();
    /**
     * Key index used by getTok(int). It holds whatever getKey returns for each token, so a lookup
     * hits only when that stored key equals the Integer built in getTok(int).
     */
    private static HashMap dec = new HashMap();

//--------------------------------------------------
//  Token table for S files: cmp maps lower-case names to tokens,
//  dec maps token numbers to tokens.

    static{
// The maps are filled in textual order. Java runs static field initializers and static blocks in
// source order, so the cmp and dec declarations must stay above this block or the puts here would
// not compile or would meet null maps. Every row overwrites TSFile.tok, so after the block that
// shared field holds the last token created, the point_list entry. HashMap.put replaces an earlier
// entry with an equal key. A row whose name or key repeated an earlier one would therefore
// silently shadow it; the names and numbers listed here are all distinct. The first-column numbers
// skip values, for example 4, 12 and 30, so getTok(int) returns null for those.
TSFile.tok =new TSFleTok(  2,   4,		3,	6,	false,	"point"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(  3,   4,		3,	6,	false,	"vector"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(  5,   1,		1,	1,	true,	"normals"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(  6,  12,		2,	1,	false,	"normal_idxs"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(  7,   1,		1,	1,	true,	"points"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(  8,   4,		2,	6,	false,	"uv_point"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(  9,   1,		1,	1,	true,	"uv_points"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 10,   4,		4,	3,	false,	"colour"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 11,   1,		1,	1,	true,	"colours"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 13,   7,		1,	0,	false,	"image"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 14,   1,		1,	1,	true,	"images"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 15,  13,		2,	1,	false,	"texture"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 16,   1,		1,	1,	true,	"textures"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 17,  14,		1,	4,	false,	"light_material"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 18,   1,		1,	1,	true,	"light_materials"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 19,  15,		1,	3,	false,	"linear_key"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 20,  15,		1,	9,	false,	"tcb_key"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 21,   1,		1,	1,	true,	"linear_pos"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 22,   1,		1,	1,	true,	"tcb_pos"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 23,  15,		1,	4,	false,	"slerp_rot"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 24,   1,		1,	1,	true,	"tcb_rot"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 25,   1,		1,	1,	true,	"controllers"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
// Rows such as this one pass zero for the second, third and fourth arguments. They are still
// registered under both name and key, so both lookups find them like any other entry.
TSFile.tok =new TSFleTok( 26,   0,		0,	0,	true,	"anim_node"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 27,   1,		1,	1,	true,	"anim_nodes"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 28,   1,		2,	1,	true,	"animation"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 29,   1,		1,	1,	true,	"animations"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 31,   1,		1,	1,	true,	"lod_controls"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 32,   0,		0,	0,	true,	"lod_control"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 33,  18,		1,	6,	false,	"distance_levels_header"	); cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 34,   0,		0,	0,	true,	"distance_level_header"		); cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 35,   4,		1,	6,	false,	"dlevel_selection"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 36,   1,		1,	1,	true,	"distance_levels"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 37,   0,		0,	0,	true,	"distance_level"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 38,   1,		1,	1,	true,	"sub_objects"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 39,   0,		0,	0,	true,	"sub_object"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 40,  19,		0,	0,	true,	"sub_object_header"		); cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 41,   1,		10,	1,	true,	"geometry_info"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 42,   1,		1,	1,	true,	"geometry_nodes"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 43,   1,		5,	1,	true,	"geometry_node"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 44,  12,		1,	2,	false,	"geometry_node_map"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 45,   1,		3,	1,	false,	"cullable_prims"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 46,  16,		0,	1,	false,	"vtx_state"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 47,   1,		1,	1,	true,	"vtx_states"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 48,  20,		1,	1,	true,	"vertex"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 49,  12,		1,	1,	false,	"vertex_uvs"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 50,   1,		1,	1,	true,	"vertices"		);        cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 51,   1,		3,	1,	false,	"vertex_set"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 52,   1,		1,	1,	true,	"vertex_sets"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 53,   1,		1,	1,	true,	"primitives"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 54,  22,		1,	1,	true,	"prim_state"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 55,   1,		1,	1,	true,	"prim_states"		);cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 56,   1,		1,	1,	false,	"prim_state_idx"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 60,   0,		0,	0,	true,	"indexed_trilist"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 61,  17,		1,	1,	false,	"tex_idxs"			);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 63,  12,		1,	1,	false,	"vertex_idxs"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 64,  12,		1,	3,	false,	"flags"			);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 65,   4,		12,	3,	false,	"matrix"			);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 66,   1,		1,	1,	true,	"matrices"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 67,  12,		1,	2,	false,	"hierarchy"			);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 68,   1,		1,	1,	true,	"volumes"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 69,  23,		1,	6,	true,	"vol_sphere"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 70,   3,		2,	1,	false,	"shape_header"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 71,   0,		0,	0,	true,	"shape"			);        cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 72,   1,		1,	1,	true,	"shader_names"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 74,   1,		1,	1,	true,	"texture_filter_names"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 76,   1,		1,	1,	true,	"sort_vectors"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 79,   1,		1,	1,	true,	"light_model_cfgs"		); cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 80,   3,		1,	0,	true,	"light_model_cfg"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 81,   1,		1,	1,	true,	"uv_ops"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok( 84,   1,		2,	1,	false,	"uv_op_copy"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
// From here the first-column numbers jump past 100. The masked lookup in getTok(int) keeps 16
// bits, so values up to 65535 stay distinct; 208 through 223 all resolve directly.
TSFile.tok =new TSFleTok(104,  12,		1,	1,	false,	"subobject_shaders"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(105,  12,		1,	1,	false,	"subobject_light_cfgs"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(125,   7,		1,	1,	false,	"named_filter_mode"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(129,   7,		1,	0,	false,	"named_shader"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(208,  15,		2,	1,	false,	"uv_op_embossbump"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(209,  15,		2,	2,	false,	"uv_op_nonuniformscale"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(210,   1,		1,	1,	false,	"uv_op_reflectmap"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(211,   1,		1,	1,	false,	"uv_op_reflectmapfull"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(212,   1,		2,	1,	false,	"uv_op_share"			);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(213,   1,		1,	1,	false,	"uv_op_specularmap"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(214,   1,		1,	1,	false,	"uv_op_spheremap"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(215,   1,		1,	1,	false,	"uv_op_spheremapfull"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(216,  15,		2,	6,	false,	"uv_op_transform"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(217,  15,		2,	1,	false,	"uv_op_uniformscale"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(218,   1,		3,	1,	false,	"uv_op_user_nonuniformscale");cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(219,   1,		2,	1,	false,	"uv_op_user_transform"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(220,   1,		3,	1,	false,	"uv_op_user_uniformscale");cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(221,   1,		1,	1,	false,	"uv_opcopy"			);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(222,   0,		0,	0,	true,	"indexed_line_list"		);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
TSFile.tok =new TSFleTok(223,   1,		2,	1,	false,	"point_list"	);    cmp.put(TSFile.tok.getName().toLowerCase(), TSFile.tok);    dec.put(TSFile.tok.getKey(), TSFile.tok);
}

    /**
     * These are the two header strings that chkFKng accepts, chosen by its norm flag. toStr also
     * prints both, in the order FKngU then FKngB.
     */
    private static final String
        FKngU = "SIMISA@@@@@@@@@@JINX0s1t______",
        FKngB = "JINX0s1b______";

    /**
     * Builds an instance without a file. Only the base class's no-argument setup runs here, and
     * the token table is already in place from class initialization.
     */
    protected TSFileS(){ super(); }

    /**
     * Passes the file to the base class together with the fixed value 0x10. All file handling
     * happens in TSFile; this class adds only the table and header strings.
     */
    protected TSFileS(File f){ super(f, 0x10); }

    /**
     * The return value encodes the outcome. Null means the string matched; a non-null result is
     * either the expected header, when s was null, or a log message describing the mismatch.
     */
    protected String chkFKng(String s, boolean norm){
        // norm true selects FKngB and false selects FKngU, so the same input can pass under one
        // flag and fail under the other.
        String akng = (norm)? FKngB : FKngU;

        // A null input is not treated as an error. The caller gets back the expected string
        // itself, for example FKngB when norm is true.
        if (s == null)
            return akng;
        // Only an exact, case-sensitive match counts. A string that differs in one character, or
        // has extra trailing characters, goes on to the error branches below.
        if (s.equals(akng))
            return null;
        // Mismatches are split by length. A string of 0 to 7 characters gets the TSFle0S2 message,
        // for example "SIMI" of length 4, and anything of 8 or more characters gets TSFle0S1. An
        // empty string therefore lands here rather than in the null branch.
        if (s.length() <8)
            return TSLogg.getMsg("TSFle0S2", s);
        // Reached for any non-matching string of length 8 or more, including one that differs from
        // the expected header only by case.
        return TSLogg.getMsg("TSFle0S1", s);
    }

    /**
     * Always returns the constant 0 for this subclass, with no dependence on instance state.
     */
    protected int getFle(){ return 0; }

    /**
     * Only the low 16 bits of num are kept before lookup, so higher bits are ignored. For example,
     * 0x10048 masks to 0x48, which is 72, and finds the shader_names row. A negative int such as
     * -1 masks to 65535, which has no entry, so the method returns null. Unknown numbers,
     * including gaps in the table, also give null rather than an exception.
     */
    protected TSFleTok getTok(int num){ return (TSFleTok)dec.get(new Integer(num &0xFFFF)); }

    /**
     * Resolves a token by name regardless of case. For example, "Shape", "SHAPE" and "shape" all
     * reach the same entry. An unknown name returns null. A null argument throws
     * NullPointerException at toLowerCase, before the map is consulted.
     */
    protected TSFleTok getTok(String tok){
        // Uses the default-locale toLowerCase, the same call used when the keys were stored, so
        // both sides are lowered the same way.
        String key = tok.toLowerCase();
        return (TSFleTok)cmp.get(key);
    }

    /**
     * Produces TSFileS{<base text>,'<FKngU>','<FKngB>'}. The base class's text comes first, then
     * both header strings in single quotes. The result is the same for every instance apart from
     * what super.toStr() contributes.
     */
    protected String toStr(){
        return new StringBuffer().append("TSFileS{").append(super.toStr()).append(",'")
                .append(FKngU).append("','").append(FKngB).append("'}").toString();
    }

}
