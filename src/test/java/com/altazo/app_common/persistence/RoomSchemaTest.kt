package com.altazo.app_common.persistence

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import org.robolectric.RuntimeEnvironment
import com.belredex.allysian.data.db.SkylabDatabase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SQL of the checked-in DAO implementations stays as written; the schema that each Room
 * database creates serves it: every statement of every DAO prepares against the created tables,
 * and every write runs (with its arguments bound) without breaking a column constraint.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class RoomSchemaTest {

    @Test
    fun everyDaoStatementRunsAgainstTheAppDatabaseSchema() = check(AppDatabase::class.java)

    @Test
    fun everyDaoStatementRunsAgainstTheLegacyDatabaseSchema() = check(SkylabDatabase::class.java)

    private fun <T : RoomDatabase> check(type: Class<T>) {
        val room = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), type)
            .allowMainThreadQueries().build()
        val db = room.openHelper.writableDatabase
        // each DAO accessor of the database hands out its implementation; its SQL is in its class files
        val statements = type.methods.filter { it.parameterCount == 0 && it.returnType.simpleName.endsWith("Dao") }
            .flatMap { sqlOf(it.invoke(room)!!.javaClass.name) }.toSet()
        assertTrue(statements.isNotEmpty())
        val failures = statements.mapNotNull { sql ->
            try {
                db.beginTransaction()
                val stmt = db.compileStatement(sql)
                if (!sql.trimStart().startsWith("SELECT", true)) {
                    for (i in 1..sql.count { it == '?' }) stmt.bindLong(i, 1)
                    stmt.executeUpdateDelete()
                }
                null
            } catch (e: Exception) {
                "${e.message}\n    $sql"
            } finally {
                db.endTransaction()
            }
        }
        room.close()
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The SQL string constants of a class and its inner classes (the insertion and deletion adapters). */
    private fun sqlOf(className: String): List<String> {
        val found = mutableListOf<String>()
        val inner = mutableListOf<String>()
        val bytes = javaClass.classLoader!!.getResourceAsStream(className.replace('.', '/') + ".class")!!.readBytes()
        ClassReader(bytes).accept(object : ClassVisitor(Opcodes.ASM9) {
            override fun visitInnerClass(name: String, outer: String?, simple: String?, access: Int) {
                if (name.startsWith(className.replace('.', '/') + "$")) inner += name.replace('/', '.')
            }
            override fun visitMethod(a: Int, n: String?, d: String?, s: String?, e: Array<out String>?): MethodVisitor =
                object : MethodVisitor(Opcodes.ASM9) {
                    override fun visitLdcInsn(value: Any?) {
                        if (value is String && Regex("^\\s*(SELECT|INSERT|UPDATE|DELETE)\\b", RegexOption.IGNORE_CASE).containsMatchIn(value)) found += value
                    }
                }
        }, 0)
        return found + inner.distinct().flatMap { sqlOf(it) }
    }
}
