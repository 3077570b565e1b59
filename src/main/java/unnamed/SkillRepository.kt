package unnamed

import java.io.File
import java.io.IOException
import org.json.JSONObject

/** A skill on disk: [file] is its SKILL.md, [id] its folder's path under the skills root. */
class SkillFile(val id: String, val file: File, val directory: File, val relativePath: String)

/** A skill as listed. */
data class SkillSummary(val id: String, val name: String, val description: String, val relativePath: String, val enabled: Boolean)

/** A skill with its text. */
data class SkillDetail(
    val id: String,
    val name: String,
    val description: String,
    val relativePath: String,
    val filePath: String,
    val directoryPath: String,
    val content: String,
    val enabled: Boolean
)

/** A failed skill operation, with a message for the user. */
data class SkillError(val message: String)

/** Name and description from the front matter (between "---" lines) of a SKILL.md. */
data class SkillHeader(val name: String, val description: String)

/** Outcome of importing a skill folder. */
sealed class ImportResult {
    data class Success(val id: String) : ImportResult()
    data class Conflict(val targetName: String) : ImportResult()
    data class Error(val reason: String?) : ImportResult()
    object NoSkillFile : ImportResult()
}

/** The skills under [root]: one folder each, holding a SKILL.md; enabled states in [stateStore]. */
class SkillRepository(val root: File) {
    val stateStore = StateStore(File(root, ".state.json"))
    val index = Index()
    val headerParser = HeaderParser()

    /** Enabled state by skill id; a skill without an entry is enabled. */
    class StateStore(private val file: File) {
        fun read(): Map<String, Boolean> {
            val text = file.readFileText("skills.state") ?: return emptyMap()
            val json = JSONObject(text)
            return json.keys().asSequence().associateWith { json.getBoolean(it) }
        }

        fun write(states: Map<String, Boolean>) = file.writeFileText(JSONObject(states).toString())
    }

    inner class Index {
        fun all(): List<SkillFile> = root.walkTopDown()
            .filter { it.isFile && it.name == SKILL_FILE }
            .map { file ->
                val directory = file.parentFile!!
                SkillFile(directory.relativeTo(root).invariantSeparatorsPath, file, directory, file.relativeTo(root).invariantSeparatorsPath)
            }
            .filter { it.id.isNotEmpty() }
            .sortedBy { it.id }
            .toList()

        fun find(id: String): Any? = all().firstOrNull { it.id == id }
    }

    class HeaderParser {
        fun parse(id: String, content: String): SkillHeader {
            val lines = content.lines()
            val fields = if (lines.firstOrNull()?.trim() == "---") {
                lines.drop(1).takeWhile { it.trim() != "---" }
                    .mapNotNull { line -> line.split(':', limit = 2).takeIf { it.size == 2 } }
                    .associate { (key, value) -> key.trim() to value.trim().trim('"') }
            } else {
                emptyMap()
            }
            return SkillHeader(fields["name"]?.ifBlank { null } ?: id, fields["description"].orEmpty())
        }
    }

    fun findFile(id: String): SkillFile? = index.find(id) as SkillFile?

    fun notFound(id: String): SkillError = SkillError("Skill not found: $id")

    fun listAll(): List<SkillSummary> {
        val states = stateStore.read()
        return index.all().map { skill ->
            val header = headerParser.parse(skill.id, skill.file.readText(Charsets.UTF_8))
            SkillSummary(skill.id, header.name, header.description, skill.relativePath, states[skill.id] ?: true)
        }
    }

    /** Copies the folder [source] (holding a SKILL.md) under the root, by its name. */
    fun importSkill(source: File, overwrite: Boolean): ImportResult {
        if (!File(source, SKILL_FILE).isFile) return ImportResult.NoSkillFile
        val target = File(root, source.name)
        if (target.exists() && !overwrite) return ImportResult.Conflict(source.name)
        return try {
            target.deleteRecursively()
            source.copyRecursively(target, overwrite = true)
            ImportResult.Success(source.name)
        } catch (e: IOException) {
            ImportResult.Error(e.message)
        }
    }

    /** Makes the skills root; the app ships no skills of its own. */
    fun seedDefaults() {
        root.mkdirs()
    }

    companion object {
        const val SKILL_FILE = "SKILL.md"
    }
}
