/*
 * Stand-in for Chaquopy's Python runtime (com.chaquo.python), which the registry does not serve as
 * a runtime. It holds only the members the app calls, written from those calls, and does the real
 * work in Debian's `python3`: one interpreter process per app process; a PyObject is a handle to
 * an object that lives in it. Requests and answers are JSON lines on the interpreter's stdin and
 * stdout; the interpreter's own sys.stdout is its stderr, which is read and dropped.
 */
package com.chaquo.python

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.BufferedReader
import java.io.Writer

class Python private constructor(private val process: Process) {
    private val requests: Writer = process.outputStream.bufferedWriter()
    private val answers: BufferedReader = process.inputStream.bufferedReader()

    init {
        Thread({ process.errorStream.copyTo(java.io.OutputStream.nullOutputStream()) }, "python-stderr")
            .apply { isDaemon = true }.start()
    }

    /** Imports the module [name]. */
    fun getModule(name: String): PyObject =
        PyObject.of(this, request(JsonObject(mapOf("op" to JsonPrimitive("module"), "name" to JsonPrimitive(name)))))!!

    /** One round trip; an exception in Python is thrown as [PyException]. */
    @Synchronized
    internal fun request(body: JsonObject): JsonObject {
        if (!process.isAlive) throw PyException("python3 has exited")
        requests.write(body.toString())
        requests.write("\n")
        requests.flush()
        val line = answers.readLine() ?: throw PyException("python3 has exited")
        val answer = Json.parseToJsonElement(line).jsonObject
        answer["error"]?.jsonPrimitive?.contentOrNull?.let { throw PyException(it) }
        return answer
    }

    /** What a platform sets up before the interpreter starts. */
    abstract class Platform

    companion object {
        @Volatile
        private var instance: Python? = null

        @JvmStatic
        fun isStarted(): Boolean = instance != null

        @JvmStatic
        @Synchronized
        fun start(platform: Platform) {
            if (instance != null) throw IllegalStateException("Python already started")
            val process = ProcessBuilder("python3", "-u", "-c", BRIDGE).start()
            instance = Python(process)
        }

        @JvmStatic
        fun getInstance(): Python = instance ?: throw IllegalStateException("Python is not started")

        private val BRIDGE = """
import sys, json, importlib, traceback
out = sys.stdout
sys.stdout = sys.stderr
objs = {}
count = [0]
def put(o):
    if o is None:
        return None
    count[0] += 1
    objs[count[0]] = o
    return count[0]
def arg(a):
    if isinstance(a, dict) and 'h' in a:
        return objs[a['h']]
    return a
for line in sys.stdin:
    req = json.loads(line)
    try:
        op = req['op']
        if op == 'module':
            ans = {'h': put(importlib.import_module(req['name']))}
        elif op == 'get':
            ans = {'h': put(getattr(objs[req['h']], req['key'], None))}
        elif op == 'call':
            ans = {'h': put(getattr(objs[req['h']], req['name'])(*[arg(a) for a in req['args']]))}
        elif op == 'str':
            ans = {'s': str(objs[req['h']])}
        elif op == 'dir':
            ans = {'names': dir(objs[req['h']])}
        else:
            ans = {'error': 'unknown op ' + op}
    except BaseException:
        ans = {'error': traceback.format_exc()}
    out.write(json.dumps(ans) + '\n')
    out.flush()
"""
    }
}

/** A Python exception, with its traceback as the message. */
class PyException(message: String) : RuntimeException(message)

/**
 * A Python object. As a map it holds the object's attributes: get("environ") of the os module is
 * os.environ.
 */
class PyObject private constructor(private val python: Python, private val handle: Int) :
    java.util.AbstractMap<String, PyObject?>() {

    override fun get(key: String): PyObject? =
        of(python, python.request(op("get", "key" to JsonPrimitive(key))))

    override val entries: MutableSet<MutableMap.MutableEntry<String, PyObject?>>
        get() {
            val names = python.request(op("dir"))["names"] as JsonArray
            return names.mapTo(LinkedHashSet()) { java.util.AbstractMap.SimpleEntry(it.jsonPrimitive.content, get(it.jsonPrimitive.content)) }
        }

    /** Calls the method [name] with strings, numbers, booleans, null or other PyObjects. */
    fun callAttr(name: String, vararg args: Any?): PyObject? =
        of(python, python.request(op("call", "name" to JsonPrimitive(name), "args" to JsonArray(args.map(::toJson)))))

    override fun toString(): String = python.request(op("str"))["s"]!!.jsonPrimitive.content

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is PyObject -> JsonObject(mapOf("h" to JsonPrimitive(value.handle)))
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> throw IllegalArgumentException("cannot pass ${value.javaClass.name} to Python")
    }

    private fun op(name: String, vararg fields: Pair<String, JsonElement>): JsonObject =
        JsonObject(mapOf("op" to JsonPrimitive(name), "h" to JsonPrimitive(handle)) + fields)

    companion object {
        internal fun of(python: Python, answer: JsonObject): PyObject? =
            answer["h"]?.jsonPrimitive?.intOrNull?.let { PyObject(python, it) }
    }
}
